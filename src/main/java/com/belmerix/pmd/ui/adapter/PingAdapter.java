/*
 * Shows a list of ping messages, one text row each. insert swaps in a new list and reset empties
 * the current one, and both trigger a full refresh; before the first insert the list is null and
 * no rows are shown.
 */
package com.belmerix.pmd.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.pmd.R;

import java.util.List;

/**
 * Adapter for Ping
 */
public class PingAdapter extends RecyclerView.Adapter<PingAdapter.MyViewHolder>{

    private List<String> pingMessageList;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ping,
                parent, false);
        return new MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.txtPingMessage.setText(pingMessageList.get(i));
    }

    @Override
    public int getItemCount() {
        return pingMessageList == null? 0:pingMessageList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView txtPingMessage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtPingMessage = itemView.findViewById(R.id.txt_ping_message);
        }
    }

    public void reset() {
        if (pingMessageList != null) {
            // Clears the list that was passed to insert in place, so the caller's own list is
            // emptied too.
            pingMessageList.clear();
            notifyDataSetChanged();
        }
    }

    public void insert(List<String> pingMessageList) {
        // Keeps the given list itself rather than a copy; no per-item change is reported, so every
        // visible row rebinds.
        this.pingMessageList = pingMessageList;
        notifyDataSetChanged();
    }


}
