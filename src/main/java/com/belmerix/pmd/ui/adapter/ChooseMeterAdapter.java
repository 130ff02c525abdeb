/*
 * Shows scanned Bluetooth devices as a list of names, one row per device in the given list. Rows
 * inflate item_choose_meter, ItemHolder caches the row's TextView, and onBindViewHolder writes the
 * device name for each position.
 */
package com.belmerix.pmd.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.pmd.R;

import java.util.ArrayList;

/**
 * Adapter for choose meter
 */
public class ChooseMeterAdapter extends RecyclerView.Adapter<ChooseMeterAdapter.ItemHolder> {

    private final String TAG = "ChooseMeterAdapter";

    /**
     * Holds the caller's list itself, so devices the caller adds later appear only after the
     * caller notifies the adapter.
     */
    private ArrayList<BluetoothDevice> scanResultList;

    /**
     * Constructor for adapter
     *
     * @param scanResultList: scan result list
     */
    public ChooseMeterAdapter(ArrayList<BluetoothDevice> scanResultList) {
        this.scanResultList = scanResultList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_meter, parent, false);
        return new ItemHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The row shows whatever getName returns for that device, and no fallback text is applied.
        String deviceName = scanResultList.get(position).getName();
        holder.meterName.setText(deviceName);
    }

    @Override
    public int getItemCount() {
        return scanResultList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView meterName;

        public ItemHolder(View itemView) {
            super(itemView);
            // Looked up once per inflated row, so rebinding a recycled row needs no further
            // findViewById.
            meterName = itemView.findViewById(R.id.choose_meter_tv);
        }
    }
}
