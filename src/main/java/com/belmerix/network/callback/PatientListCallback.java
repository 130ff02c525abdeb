/*
 * Syncs the local patient table with one clinic's paged patient list from the server. For each
 * patient on a page it builds a PatientEntity from the reply and records its server ID in the
 * shared static set. If the patient already exists, it merges in locally kept fields and updates
 * the row; otherwise it inserts it. It then brings the patient's paired meters in line with the
 * reply. After a page it either requests the next page with the same clinic and filter or, on the
 * last page, deletes local patients missing from the collected IDs and broadcasts success.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.data.model.MeterEntity;
import com.belmerix.bionimedatabase.data.model.PatientEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.NetworkController;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.Patient.PatientListRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class PatientListCallback<T extends PatientListRes> extends BaseCallback<T> {

    /**
     * Static, so it is shared by every instance and the server IDs from all pages of one listing
     * run build up here. It is cleared after the last page and on any failed, empty or non-success
     * response.
     */
    private static Set<String> cachePatients = new HashSet<>();
    private final String TAG = PatientListCallback.class.getSimpleName();
    private String filter;
    /**
     * clinicID and filter are kept only to repeat the request for the next page with the same
     * parameters.
     */
    private String clinicID;
    private Context mContext;

    public PatientListCallback(Context context, String cliniID, String filter) {
        super(context);
        mContext = context;
        clinicID = cliniID;
        this.filter = filter;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();
        Intent intent = new Intent();

        if (_result != null) {
            if (_result.getResult() == APICode.SUCCESS) {
                PatientListRes.Databean _data = _result.getData();
                List<PatientListRes.Databean.Patients> _patients = _data.getPatients();
                PatientListRes.Databean.Pageable _pageable = _data.getPageable();

                for (PatientListRes.Databean.Patients patient : _patients) {

                    // Fields the list reply does not carry get placeholders here: empty strings,
                    // zeros, empty lists and a fixed default schedule text. For an existing
                    // patient, most of the locally entered ones are copied over from the stored
                    // row further down.
                    PatientEntity pEntity =
                            new PatientEntity(
                            "",
                            patient.getBirthday(),
                            patient.getfName(),
                            patient.getlName(),
                            patient.getName(),
                            patient.getGender(),
                            getAge(patient.getBirthday()),
                            0,
                            0,
                            "",
                            "",
                            patient.getUid(),
                            patient.getPairedMeters(),
                             "{wake_up_time:\"07:00\";breakfast_time:\"08:00\";lunch_time:\"12:00\";dinner_time:\"18:30\";bed_time:\"23:00\";wake_up_time_weekend:\"06:00\";breakfast_time_weekend:\"07:00\";lunch_time_weekend:\"12:00\";dinner_time_weekend:\"18:00\";bed_time_weekend:\"22:00\"}",
                            patient.getPuid(),
                            patient.getType(),
                            patient.getAccount(),
                            checkAccountPhone(patient),
                            "",
                                    "",
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    new ArrayList<>(),
                                    new ArrayList<>(),
                                    patient.getDeleteTag());

                    // Added before the database lookup, so a patient counts as present for the
                    // final clean-up whether it is inserted or updated.
                    cachePatients.add(pEntity.getServerID());
                    // Looked up by puid; a non-null row means the patient was stored before.
                    PatientEntity dbPatient = DatabaseController.getDatabase(mContext)
                            .providePatientLocalDataSource()
                            .getPatient(patient.getPuid());

                    if (dbPatient != null) {
                        // Copies back the values held only locally; without this the update would
                        // overwrite them with the placeholders set in the constructor.
                        pEntity.setLocation(dbPatient.getLocation());
                        pEntity.setHeight(dbPatient.getHeight());
                        pEntity.setWeight(dbPatient.getWeight());
                        pEntity.setIc(dbPatient.getIc());
                        pEntity.setBedID(dbPatient.getBedID());
                        pEntity.setCode(dbPatient.getCode());
                        pEntity.setPhone(dbPatient.getPhone());

                        pEntity.setHba1c(dbPatient.getHba1c());
                        pEntity.setAcLow(dbPatient.getAcLow());
                        pEntity.setAcHigh(dbPatient.getAcHigh());
                        pEntity.setPcLow(dbPatient.getPcLow());
                        pEntity.setPcHigh(dbPatient.getPcHigh());
                        pEntity.setBedTimeHigh(dbPatient.getBedTimeHigh());
                        pEntity.setBedTimeLow(dbPatient.getBedTimeLow());

                        pEntity.setCareArea(dbPatient.getCareArea());
                        DatabaseController.getDatabase(mContext)
                                .providePatientLocalDataSource()
                                .updatePatientSync(pEntity);
                        // Meters are reconciled only after the patient row is written: here by
                        // checking each meter's owner, in the insert branch by plain insertion.
                        checkToUpdatePairedMeter(pEntity, patient);
                    } else {
                        DatabaseController.getDatabase(mContext)
                                .providePatientLocalDataSource()
                                .insertPatient(pEntity);
                        insertPairedMeter(pEntity, patient);
                    }
                    // Runs for new and existing patients alike, after their paired meters are
                    // stored.
                    checkToDeleteAbandonedMeter(patient);
                }

                // For example, visitPage 1 with totalPage 3 requests page "2", while visitPage 3
                // with totalPage 3 takes the else branch and finishes the run.
                if (_pageable.getVisitPage() < _pageable.getTotalPage()) {
                    NetworkController.getInstance(mContext)
                            .providePatientRemoteDataSource()
                            .patientList(clinicID, String.valueOf(_pageable.getVisitPage() + 1), filter);
                } else {
                    // Only on the last page is the ID set complete, so deleting earlier would drop
                    // patients that appear on later pages.
                    checkToDeleteAbandonedPatient();
                    intent.setAction("com.belmerix.network.patient_list_success");
                }
            } else if (_result.getResult() == APICode.SYSTEMERROR) {
                cachePatients.clear();
                intent.setAction("com.belmerix.network.patient_list_fail");
            } else {
                cachePatients.clear();
            }
        } else {
            cachePatients.clear();
        }
        // Broadcast on every path, but only the last page of a successful run and a system error
        // set an action. Intermediate pages and other codes send an Intent with no action.
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);
        // Clears the IDs gathered so far, so a broken run cannot feed stale IDs into the next
        // run's clean-up.
        cachePatients.clear();
        Log.d(TAG, "onFailure message => " + t.getMessage());
    }

    /**
     * Used for newly inserted patients: each serial in the reply becomes a meter row owned by the
     * patient's server ID, with no check for an existing row.
     */
    private void insertPairedMeter(PatientEntity pEntity, PatientListRes.Databean.Patients patient) {

        for (String meterSN : patient.getPairedMeters()) {

            MeterEntity mEntity = new MeterEntity(meterSN);

            mEntity.setPuid(pEntity.getServerID());

            databaseManager
                    .provideMeterLocalDataSource()
                    .insertMeter(mEntity);
        }
    }

    /**
     * For each serial, an existing row with another owner is rewritten with this patient as owner,
     * a missing row is inserted, and a row this patient already owns is left untouched. The
     * update's result callback is ignored.
     */
    private void checkToUpdatePairedMeter(PatientEntity pEntity, PatientListRes.Databean.Patients patient) {
        for (String meterSN : patient.getPairedMeters()) {
            MeterEntity dbMeterEntity = databaseManager
                    .provideMeterLocalDataSource()
                    .getMeter(meterSN);

            if (dbMeterEntity != null) {
                if (!checkDBMeterHasSameOwner(pEntity, dbMeterEntity)) {
                    MeterEntity mEntity = new MeterEntity(meterSN);
                    mEntity.setPuid(pEntity.getServerID());
                    databaseManager
                            .provideMeterLocalDataSource()
                            .updateMeter(new MeterEntity[]{mEntity}, count -> null);
                }
            } else {
                MeterEntity mEntity = new MeterEntity(meterSN);
                mEntity.setPuid(pEntity.getServerID());
                databaseManager
                        .provideMeterLocalDataSource()
                        .insertMeter(mEntity);
            }
        }
    }

    /**
     * Compares the stored meter's puid with the patient's server ID by string equality.
     */
    private boolean checkDBMeterHasSameOwner(PatientEntity pEntity, MeterEntity mEntity) {

        return mEntity.getPuid().equals(pEntity.getServerID());
    }

    /**
     * Maps a null account phone to an empty string before it goes into the entity.
     */
    private String checkAccountPhone(PatientListRes.Databean.Patients patient) {
        return patient.getAccountPhone() == null ? "" : patient.getAccountPhone();
    }

    /**
     * Passes every server ID collected over all pages to deleteAbandonedPatient, ignoring its
     * result callback, then empties the set for the next run.
     */
    private void checkToDeleteAbandonedPatient() {
        databaseManager
                .providePatientLocalDataSource()
                .deleteAbandonedPatient(cachePatients.toArray(new String[0]), b -> null);
        cachePatients.clear();
    }

    /**
     * Passes the patient's puid together with the serials from the reply, so the meter data source
     * gets that patient's current pairing; called once per patient.
     */
    private void checkToDeleteAbandonedMeter(PatientListRes.Databean.Patients patient) {
        databaseManager
                .provideMeterLocalDataSource()
                .deleteAbandonedMeter(patient.getPuid(),
                        patient.getPairedMeters().toArray(new String[0]),
                        count -> null);
    }


    /**
     * Returns 0 for an empty string. Otherwise the string is first read as a millisecond count,
     * then parsed as yyyyMMdd. If parsing succeeds, the parsed date replaces that value; if it
     * fails, the exception is printed and the millisecond reading is used.
     */
    private int getAge(String birth) {
        if (birth.isEmpty()) return 0;

        Calendar cal = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(Long.valueOf(birth));

        int age = 0;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            dob.setTime(format.parse(birth));
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // Always yields an age, even if parsing failed
            age = cal.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            // One year is subtracted if this year's birthday has not come yet, by month and day.
            // For example, born 19800615, checked on 20240301: 44 - 1 = 43.
            if (cal.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                    (cal.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                            cal.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        }
    }

}
