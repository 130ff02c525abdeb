/*
 * Lists patient events with a click callback: it always reports one row, binds fixed text into it,
 * and forwards a tap on that row to the listener with the row's layout position.
 */
package com.belmerix.pmd.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.pmd.R;
import com.belmerix.pmd.ui.listener.OnPatientEventClickListener;

/**
 * Adapter for Patient Event
 */
public class PatientEventAdapter extends RecyclerView.Adapter<PatientEventAdapter.MyViewHolder> {


    /**
     * Receives each row tap from MyViewHolder.onClick, so it must be non-null by the time a row is
     * tapped.
     */
    private OnPatientEventClickListener patientEventClickListener;

    public PatientEventAdapter(OnPatientEventClickListener patientEventClickListener) {
        this.patientEventClickListener = patientEventClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_event,
                parent, false);
        return new MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {


        //content
        myViewHolder.txtEventNumber.setText("100");
        // Every bound row gets the same three strings; the position argument is not read.
        myViewHolder.txtEventName.setText("Recent Patients");
        myViewHolder.txtRecentDay.setText("in 1 days");

    }

    @Override
    public int getItemCount() {
        // Fixed at one, so position 0 is the only row ever bound.
        return 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView
                txtEventNumber,
                txtEventName,
                txtRecentDay
        ;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtEventNumber = itemView.findViewById(R.id.txt_event_number);
            txtEventName = itemView.findViewById(R.id.txt_event_name);
            txtRecentDay = itemView.findViewById(R.id.txt_recent_day);

            // The holder is its own click listener, so the whole row, not only one TextView,
            // reacts to taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the position from the latest layout pass; with a single row
            // this is 0.
            patientEventClickListener.onPatientEventClick(getLayoutPosition());
        }


    }

}
