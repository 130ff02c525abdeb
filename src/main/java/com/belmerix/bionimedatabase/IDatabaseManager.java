/*
 * Defines the contract that DatabaseManager implements and that DatabaseController returns to
 * callers. It covers four groups: providers that each yield a local data source for one data area,
 * setters for the three executors, whole-database clearing, and direct config, biomark info and
 * operator operations. In DatabaseManager, the config and biomark methods answer synchronously
 * with a default for missing rows. The two operator methods are queued on the disk executor, and
 * getOperator answers through a sticky EventBus event instead of a return value.
 */
package com.belmerix.bionimedatabase;

import com.belmerix.bionimedatabase.data.model.OperatorEntity;
import com.belmerix.bionimedatabase.source.IBiomarkLocalDataSource;
import com.belmerix.bionimedatabase.source.ICareAreaLocalDataSource;
import com.belmerix.bionimedatabase.source.IConfigLocalDataSource;
import com.belmerix.bionimedatabase.source.IErrorRecordLocalDataSource;
import com.belmerix.bionimedatabase.source.IMeterBatteryLocalDataSource;
import com.belmerix.bionimedatabase.source.IMeterLocalDataSource;
import com.belmerix.bionimedatabase.source.IOperatorLocalDataSource;
import com.belmerix.bionimedatabase.source.IPatientLocalDataSource;
import com.belmerix.bionimedatabase.source.IPeriodLocalDataSource;
import com.belmerix.bionimedatabase.source.IRemarkLocalDataSource;
import com.belmerix.bionimedatabase.source.IResultLocalDataSource;

import java.util.List;
import java.util.concurrent.Executor;

public interface IDatabaseManager extends IBaseLiveData {

    IPatientLocalDataSource providePatientLocalDataSource();

    IOperatorLocalDataSource provideOperatorLocalDataSource();

    IConfigLocalDataSource provideConfigLocalDataSource();

    IResultLocalDataSource provideResultLocalDataSource();

    IErrorRecordLocalDataSource provideErrorRecordLocalDataSource();

    IMeterBatteryLocalDataSource provideMeterBatteryLocalDataSource();

    IMeterLocalDataSource provideMeterLocalDataSource();

    ICareAreaLocalDataSource provideCareAreaLocalDataSource();

    IRemarkLocalDataSource provideRemarkLocalDataSource();

    IBiomarkLocalDataSource provideBiomarkLocalDataSource();

    IPeriodLocalDataSource providePeriodLocalDataSource();

    /**
     * In DatabaseManager this executor runs getOperator and insertOperator, so it must be set
     * before either is called.
     */
    void setDiskExecutor(Executor diskExecutor);

    void setMainExecutor(Executor mainExecutor);

    void setSingleUploadExecutor(Executor singleUpload);

    void clearDatabase();

    String getBiomarkInfo(String uid, String biomarkDesc, String def);

    /**
     * Inserts or updates the (uid, biomarkDesc) row and returns the value it was given.
     */
    String setBiomarkInfo(String uid, String biomarkDesc, String value);

    List<String> getLastBiomarkInfo(String uid);

    void setConfig(String section, String name, String value);

    String getConfig(String section, String name, String def);

    /**
     * Returns nothing; the looked-up operator arrives later as the payload of a DBEvent with
     * action GET_OPERATOR_DATA.
     */
    void getOperator(String operatorUID);

    void insertOperator(OperatorEntity operatorEntity);

}
