package com.belmerix.pmd.ui.module.patient.recent;

import androidx.annotation.NonNull;

import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.pmd.resource.ResourceService;

/**
 * Turns each window choice into a day count (3, 7 or 14) for the patient local data source.
 */
public class PatientRecentPresenter implements PatientRecentContract.Presenter {
    private PatientRecentContract.View patientRecentView;
    private ResourceService resourceService;
    private IDatabaseManager databaseManager;

    /**
     * All three dependencies are marked non-null and are kept for the presenter's whole lifetime.
     */
    PatientRecentPresenter(
            @NonNull PatientRecentContract.View patientRecentView,
            @NonNull ResourceService resourceService,
            @NonNull IDatabaseManager databaseManager) {
        this.patientRecentView = patientRecentView;
        this.resourceService = resourceService;
        this.databaseManager = databaseManager;

    }

    @Override
    public void getLastThreeDays() {
        databaseManager.providePatientLocalDataSource().getPatientList(3);
    }

    @Override
    public void getLastSevenDays() {
        databaseManager.providePatientLocalDataSource().getPatientList(7);
    }

    @Override
    public void getLastFourteenDays() {
        databaseManager.providePatientLocalDataSource().getPatientList(14);
    }
}
