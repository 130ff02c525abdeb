/*
 * Turns day range requests into patient list queries and returns the results to the view. Each
 * query method asks the patient data source for a number of days. The answer comes back as a
 * DBEvent on the EventBus, and onDBEvent hands matching events to the view. The presenter
 * registers on construction and stays registered until onDestroy.
 */
package com.belmerix.pmd.ui.module.patient.recent;

import androidx.annotation.NonNull;

import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.bionimedatabase.data.model.PatientEntity;
import com.belmerix.bionimedatabase.event.DBEvent;
import com.belmerix.pmd.resource.ResourceService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class PatientRecentPresenter implements PatientRecentContract.Presenter {
    private PatientRecentContract.View patientRecentView;
    private ResourceService resourceService;
    private IDatabaseManager databaseManager;

    PatientRecentPresenter(
            @NonNull PatientRecentContract.View patientRecentView,
            @NonNull ResourceService resourceService,
            @NonNull IDatabaseManager databaseManager) {
        this.patientRecentView = patientRecentView;
        this.resourceService = resourceService;
        this.databaseManager = databaseManager;
        // Registered before the first query, which the activity starts right after construction;
        // the data source posts its answer on the calling thread.
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDBEvent(DBEvent dbEvent) {
        // Any PATIENT_QUERY_SUCCESS event on the bus is shown, whichever caller started the query.
        // Its object is cast to the patient list, and events with other actions are ignored.
        if ("PATIENT_QUERY_SUCCESS".equals(dbEvent.getAction()))
            patientRecentView.showResult((List<PatientEntity>) dbEvent.getObject());
    }

    @Override
    public void onDestroy() {
        // Must be called once the view is gone; until then the bus keeps delivering results to it.
        EventBus.getDefault().unregister(this);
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
