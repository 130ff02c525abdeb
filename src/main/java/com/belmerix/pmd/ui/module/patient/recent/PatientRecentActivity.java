/*
 * Shows a list of recent patients and lets the user change the time range with a day bar. The
 * activity builds a PatientRecentPresenter, which asks the patient data source for a day range.
 * The answer comes back through showResult, which binds it to the RecyclerView with a new adapter.
 * Day bar clicks pick the presenter query, a list item click opens MainActivity, and the close
 * icon goes back. The presenter must be released in onDestroy so it stops receiving results.
 */
package com.belmerix.pmd.ui.module.patient.recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.bionimedatabase.data.model.PatientEntity;
import com.belmerix.bionimeutils.excutor.AppExecutors;
import com.belmerix.network.NetworkController;
import com.belmerix.pmd.MyApplication;
import com.belmerix.pmd.R;
import com.belmerix.pmd.configuration.impl.ClinicConfig;
import com.belmerix.pmd.data.modles.CurrentTask;
import com.belmerix.pmd.data.repository.config.ConfigRepository;
import com.belmerix.pmd.data.type.DayType;
import com.belmerix.pmd.resource.ResourceService;
import com.belmerix.pmd.ui.adapter.PatientRecentAdapter;
import com.belmerix.pmd.ui.base.BaseActivity;
import com.belmerix.pmd.ui.listener.OnDayBarClickListener;
import com.belmerix.pmd.ui.listener.OnPatientRecentClickListener;
import com.belmerix.pmd.ui.module.main.MainActivity;
import com.belmerix.pmd.widget.DayBar;

import java.util.List;

public class PatientRecentActivity extends BaseActivity implements View.OnClickListener, PatientRecentContract.View, OnPatientRecentClickListener, OnDayBarClickListener {
    private PatientRecentContract.Presenter patientRecentPresenter;
    private TextView txtEventNumber;
    private TextView txtEventName;
    private ImageView imgClose;
    private RecyclerView recyclerViewPatient;
    private DayBar dayBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_recent);
        // Views must be found first. initParam sets their text, and its first query can reach
        // showResult, which needs the RecyclerView and its layout manager already in place.
        initView();
        initParam();
    }

    @Override
    protected void initParam() {
        patientRecentPresenter = new PatientRecentPresenter(this, ((MyApplication) getApplication()).getResourceService(), getDatabaseManager());
        // Loads the three-day range first; the list arrives through showResult.
        patientRecentPresenter.getLastThreeDays();
        txtEventName.setText("Recent Patients");
        txtEventNumber.setText("100");
    }

    private void initView() {
        txtEventNumber = findViewById(R.id.txt_event_number);
        txtEventName = findViewById(R.id.txt_event_name);
        imgClose = findViewById(R.id.img_close);
        recyclerViewPatient = findViewById(R.id.recycler_view_patient);
        dayBar = findViewById(R.id.day_bar);
        dayBar.setOnDayBarClickListener(this);
        imgClose.setOnClickListener(this);
        recyclerViewPatient.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showResult(List<PatientEntity> patientEntities) {
        ResourceService resourceService = ((MyApplication) getApplication()).getResourceService();
        ClinicConfig clinicConfig = ConfigRepository.Companion.getInstance(getDatabaseManager().provideConfigLocalDataSource(),
                NetworkController.getInstance(this).provideClinicRemoteDataSource(), AppExecutors.INSTANCE).getClinicConfiguration();
        // A new adapter is built and set for every result, so each range change replaces the whole
        // list rather than updating the old adapter.
        PatientRecentAdapter adapter = new PatientRecentAdapter(resourceService, this, clinicConfig, false,
                NetworkController.getInstance(this), CurrentTask.getInstance());
        recyclerViewPatient.setAdapter(adapter);
        adapter.setDataList(patientEntities);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the presenter from its event source before the activity goes away, so late
        // query results are not delivered to a destroyed view.
        patientRecentPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPatientRecentClick(int position) {
        startActivity(new Intent(PatientRecentActivity.this, MainActivity.class));
    }

    @Override
    public void onDayBarClick(DayType dayType) {
        // Only the three, seven and fourteen day ranges start a query. Any other day type, such as
        // Thirty or Ninety, leaves the current list as it is.
        switch (dayType) {
            case Three:
                patientRecentPresenter.getLastThreeDays();
                break;
            case Seven:
                patientRecentPresenter.getLastSevenDays();
                break;
            case Fourteen:
                patientRecentPresenter.getLastFourteenDays();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered to this listener, so going back is the only action
        // here.
        if (v.getId() == R.id.img_close)
            onBackPressed();
    }
}
