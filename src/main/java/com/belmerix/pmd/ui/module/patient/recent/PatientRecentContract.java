/*
 * Pairs a view that shows a patient list with a presenter that queries three, seven or fourteen
 * days and can be released.
 */
package com.belmerix.pmd.ui.module.patient.recent;

import com.belmerix.bionimedatabase.data.model.PatientEntity;

import java.util.List;

public interface PatientRecentContract {
    interface View {
        void showResult(List<PatientEntity> patientEntities);
    }

    interface Presenter {
        void getLastThreeDays();

        void getLastSevenDays();

        void getLastFourteenDays();

        void onDestroy();
    }
}
