package app.flus.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;
import com.calnovik.general.jiep.flus.model.ClsTrackSafety;

import app.flus.callback.TrackSafetyListener;

/**
 * Opens the coaching-safety form in preview mode for the tapped track-safety item.
 */
public class OpenCoachingSafetyClickListener implements View.OnClickListener {
    public final TrackSafetyAdapter adapter;
    public final TrackSafetyAdapter.TrackSafetyHolder holder;

    public OpenCoachingSafetyClickListener(TrackSafetyAdapter adapter, TrackSafetyAdapter.TrackSafetyHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TrackSafetyAdapter trackAdapter = adapter;
        TrackSafetyAdapter.TrackSafetyCallback callback = trackAdapter.callback;
        // The adapter position is resolved at click time, so the item matches the row's current
        // place in the list.
        ClsTrackSafety.Datum datum = trackAdapter.tasks.get(holder.getAdapterPosition());
        // The adapter's callback must be a TrackSafetyListener, otherwise this cast throws
        // ClassCastException; its activity supplies the context, the leader's name and category.
        TrackSafetyListener listener = (TrackSafetyListener) callback;

        // open the coaching form in preview mode with the selected item as JSON
        Intent intent = new Intent(listener.activity, InputCoachingSafetyActivity.class);
        intent.putExtra("name", listener.activity.detail.getName());
        intent.putExtra("kategori", listener.activity.category);
        intent.putExtra("preview", 1);
        intent.putExtra("data", new Gson().toJson(datum));
        listener.activity.startActivity(intent);
    }
}
