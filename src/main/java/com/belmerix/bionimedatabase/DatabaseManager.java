/*
 * Central access point to the Room database: a lazily built singleton that fetches every DAO once
 * from MyRoomDatabase. It hands those DAOs out wrapped in new local data source objects, each of
 * which also receives this instance as its IAppExecutors. Config and biomark info lookups run
 * synchronously on the caller's thread. getOperator and insertOperator are queued on the disk
 * executor, and getOperator delivers its answer as an EventBus sticky event instead of a return
 * value. The three executors start null and are only stored and returned here, so setDiskExecutor
 * must be called before either queued method.
 */
package com.belmerix.bionimedatabase;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belmerix.bionimedatabase.dao.BiomarkInfoServiceDao;
import com.belmerix.bionimedatabase.dao.ConfigurationDao;
import com.belmerix.bionimedatabase.dao.ErrorRecordDao;
import com.belmerix.bionimedatabase.dao.MeterBatteryDao;
import com.belmerix.bionimedatabase.dao.MeterDao;
import com.belmerix.bionimedatabase.dao.OperatorDao;
import com.belmerix.bionimedatabase.dao.PatientServiceDao;
import com.belmerix.bionimedatabase.dao.PeriodDao;
import com.belmerix.bionimedatabase.dao.RemarkDao;
import com.belmerix.bionimedatabase.dao.ResultDao;
import com.belmerix.bionimedatabase.data.model.BiomarkInfoEntity;
import com.belmerix.bionimedatabase.data.model.ConfigEntity;
import com.belmerix.bionimedatabase.data.model.OperatorEntity;
import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimedatabase.event.DBEvent;
import com.belmerix.bionimedatabase.event.action.DatabaseAction;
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
import com.belmerix.bionimedatabase.source.implement.BiomarkLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.CareAreaLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.ConfigLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.ErrorRecordLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.MeterBatteryLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.MeterLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.OperatorLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.PatientLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.PeriodLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.RemarkLocalDataSourceImpl;
import com.belmerix.bionimedatabase.source.implement.ResultLocalDataSourceImpl;
import com.belmerix.bionimeutils.excutor.IAppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

class DatabaseManager implements IDatabaseManager, IAppExecutors {
    private static final String TAG = "DatabaseManager";
    /**
     * Volatile, so a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance rather than a partly published one.
     */
    private static volatile DatabaseManager mInstance = null;
    private MyRoomDatabase myRoomDatabase;
    private ConfigurationDao configDao;
    private OperatorDao operatorDao;
    private PatientServiceDao patientServiceDao;
    private ErrorRecordDao errorRecordDao;
    private MeterBatteryDao meterBatteryDao;
    private ResultDao resultDao;
    private MeterDao meterDao;
    private RemarkDao remarkDao;
    /**
     * Created once in the constructor and returned unchanged by getAllResult, so every observer
     * shares this one object.
     */
    private MutableLiveData<List<ResultEntity>> resultLiveData;
    private PeriodDao periodDao;

    /**
     * All three start null and have no defaults; they are set through the setters below and read
     * back through the IAppExecutors getters.
     */
    private Executor diskExecutor;
    private Executor mainExecutor;
    private Executor singleUploadExecutor;

    private Context mContext;

    /**
     * Private, so instances come only from getInstance; every DAO is fetched here once and reused
     * by all later provider calls.
     */
    private DatabaseManager(Context context) {
        mContext = context;
        myRoomDatabase = MyRoomDatabase.getDatabase(context);
        configDao = myRoomDatabase.configurationDao();
        operatorDao = myRoomDatabase.operatorDao();
        patientServiceDao = myRoomDatabase.patientServiceDao();
        errorRecordDao = myRoomDatabase.errorRecordDao();
        meterBatteryDao = myRoomDatabase.meterBatteryDao();
        resultDao = myRoomDatabase.resultDao();
        meterDao = myRoomDatabase.meterDao();
        remarkDao = myRoomDatabase.remarkDao();
        resultLiveData = new MutableLiveData<>();
        periodDao = myRoomDatabase.periodDao();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is null, and the inner
     * check stops two racing first callers from each building one. The context matters only on the
     * first call; later calls ignore it.
     */
    public static DatabaseManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseManager(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void clearDatabase() {
        // Room deletes the rows of every entity table listed on MyRoomDatabase; the tables and the
        // schema version remain.
        myRoomDatabase.clearAllTables();
    }

    @Override
    public void setDiskExecutor(Executor diskExecutor) {
        this.diskExecutor = diskExecutor;
    }

    @Override
    public void setMainExecutor(Executor mainExecutor) {
        this.mainExecutor = mainExecutor;
    }

    @Override
    public void setSingleUploadExecutor(Executor singleExecutor) {
        this.singleUploadExecutor = singleExecutor;
    }

    @Override
    public Executor getDiskIO() {
        return this.diskExecutor;
    }

    @Override
    public Executor getMain() {
        return this.mainExecutor;
    }

    @Override
    public Executor getSingleUpload() {
        return this.singleUploadExecutor;
    }

    @Override
    public IConfigLocalDataSource provideConfigLocalDataSource() {
        // Each provider call builds a new data source over the shared DAO, so two calls return
        // distinct objects backed by the same DAO and the same executors.
        return new ConfigLocalDataSourceImpl(configDao, this);
    }

    @Override
    public IMeterLocalDataSource provideMeterLocalDataSource() {
        return new MeterLocalDataSourceImpl(meterDao, this);
    }

    @Override
    public IOperatorLocalDataSource provideOperatorLocalDataSource() {
        return new OperatorLocalDataSourceImpl(operatorDao, this);
    }

    @Override
    public IPatientLocalDataSource providePatientLocalDataSource() {
        return new PatientLocalDataSourceImpl(patientServiceDao, this);
    }

    @Override
    public IResultLocalDataSource provideResultLocalDataSource() {
        return new ResultLocalDataSourceImpl(resultDao, this);
    }

    @Override
    public IErrorRecordLocalDataSource provideErrorRecordLocalDataSource() {
        return new ErrorRecordLocalDataSourceImpl(errorRecordDao, this);
    }

    @Override
    public IMeterBatteryLocalDataSource provideMeterBatteryLocalDataSource() {
        return new MeterBatteryLocalDataSourceImpl(meterBatteryDao, this);
    }

    @Override
    public ICareAreaLocalDataSource provideCareAreaLocalDataSource() {
        // Unlike the other providers, this one and provideBiomarkLocalDataSource are built with no
        // DAO and no executors.
        return new CareAreaLocalDataSourceImpl();
    }

    @Override
    public IRemarkLocalDataSource provideRemarkLocalDataSource() {
        return new RemarkLocalDataSourceImpl(remarkDao, this);
    }

    @Override
    public IBiomarkLocalDataSource provideBiomarkLocalDataSource() {
        return new BiomarkLocalDataSourceImpl();
    }

    @Override
    public IPeriodLocalDataSource providePeriodLocalDataSource() {
        return new PeriodLocalDataSourceImpl(periodDao, this);
    }

    /**
     * Synchronous lookup by (uid, biomarkDesc); def is returned when no row matches, so an unknown
     * uid with def "0" gives "0".
     */
    public String getBiomarkInfo(String uid, String biomarkDesc, String def) {
        BiomarkInfoServiceDao dao = myRoomDatabase.biomarkConfigurationServiceDao();
        BiomarkInfoEntity biomarkInfoEntity = dao.getInfo(uid, biomarkDesc);
        if (biomarkInfoEntity == null) {
            return def;
        }
        return biomarkInfoEntity.getValue();
    }

    /**
     * Read-then-write upsert: a missing (uid, biomarkDesc) row is inserted, and an existing one
     * has only its value replaced before being updated in place. It always returns the value
     * passed in, not a value read back.
     */
    public String setBiomarkInfo(String uid, String biomarkDesc, String value) {
        BiomarkInfoServiceDao dao = myRoomDatabase.biomarkConfigurationServiceDao();
        BiomarkInfoEntity biomarkInfoEntity = dao.getInfo(uid, biomarkDesc);
        if (biomarkInfoEntity == null) {
            BiomarkInfoEntity entity = new BiomarkInfoEntity(uid, biomarkDesc, value);
            dao.insertInfo(entity);
        } else {
            biomarkInfoEntity.setValue(value);
            dao.updateInfo(biomarkInfoEntity);
        }
        return value;
    }

    public List<String> getLastBiomarkInfo(String uid) {
        BiomarkInfoServiceDao dao = myRoomDatabase.biomarkConfigurationServiceDao();
        List<String> stringList = new ArrayList<>();

        // Values are copied out in the order the DAO returns the entities; with no rows the result
        // is an empty list.
        List<BiomarkInfoEntity> list = dao.getLastInfo(uid);
        for (int i = 0; i < list.size(); i++) {
            stringList.add(list.get(i).getValue());
        }
        return stringList;
    }

    @Override
    public void getOperator(String operatorUID) {
        // Runs on the disk executor; whatever the DAO returns for the server ID becomes the event
        // payload.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DBEvent dbEvent = new DBEvent();

                dbEvent.setAction(DatabaseAction.GET_OPERATOR_DATA);
                dbEvent.setObject(operatorDao.getOperatorByServerID(operatorUID));
                // Sticky, so a subscriber that registers after the query finishes still receives
                // it; EventBus keeps only the latest sticky event per class, so any later DBEvent
                // replaces this one.
                EventBus.getDefault().postSticky(dbEvent);
            }
        };

        // Throws NullPointerException on the caller's thread if setDiskExecutor was never called.
        this.diskExecutor.execute(runnable);
    }

    @Override
    public void insertOperator(OperatorEntity operatorEntity) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                operatorDao.insertOperator(operatorEntity);
            }
        };

        // Returns before the insert runs; no event or callback reports completion.
        this.diskExecutor.execute(runnable);
    }

    /**
     * Runs synchronously on the caller's thread. Inserts when no (section, name) row exists,
     * otherwise updates it.
     */
    @Override
    public void setConfig(String section, String name, String value) {
        ConfigurationDao configurationDao = myRoomDatabase.configurationDao();
        ConfigEntity configEntity = configurationDao.getConfigEntity(section, name);

        if (configEntity == null) {
            ConfigEntity entity = new ConfigEntity(section, name, value);
            configurationDao.insertConfig(entity);
        } else {
            configEntity.setValue(value);
            configurationDao.updateConfig(configEntity);
        }
    }

    @Override
    public String getConfig(String section, String name, String def) {
        ConfigurationDao configurationDao = myRoomDatabase.configurationDao();
        // The DAO is queried once to test for a row and again to read its value; with no ("ui",
        // "lang") row, getConfig("ui", "lang", "en") returns "en".
        if (configurationDao.getConfigEntity(section, name) == null) {
            return def;
        }

        return configurationDao.getConfigEntity(section, name).getValue();
    }

    @Override
    public LiveData<List<ResultEntity>> getAllResult() {
        // Returns the field itself typed as LiveData, so callers can observe it but not set
        // values.
        return resultLiveData;
    }
}
