/*
 * Opens EditQCStepLimaActivity for the tapped step 5 entry. It passes the host fragment's qcNo, a
 * status of 2, and the whole entry turned into JSON by Gson under "data".
 */
package app.meeting.adapter2;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.new_points.activity.EditQCStepLimaActivity;
import com.calnovik.new_points.model.ClsQCStep5;
import app.qc.steps.QcStep5ItemListener;

public class Step5ClickListener implements View.OnClickListener {

    public final Step5Adapter adapter;
    public final Step5Adapter.Step5ViewHolder holder;

    public Step5ClickListener(Step5Adapter adapter, Step5Adapter.Step5ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Step5Adapter.Step5Host host = adapter.listener;
        // The position is read at tap time from the holder, so the entry matches the row as it is
        // now.
        ClsQCStep5.Datum datum = adapter.items.get(holder.getAdapterPosition());

        // A null host casts to null and is reported as a NullPointerException, while a host of
        // another type fails the cast.
        QcStep5ItemListener listener = (QcStep5ItemListener) host;
        if (listener == null) {
            throw new NullPointerException();
        }

        Gson gson = new Gson();
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(),EditQCStepLimaActivity.class)
                .putExtra("qc_no",listener.fragment.qcNo)
                .putExtra("status",2)
                .putExtra("data",gson.toJson(datum)));
    }
}
