/*
 * Opens DetailPertemuanActivity for one step when its row is tapped, passing a fixed header text
 * and the step read from the adapter's steps list at the position captured when the row was bound.
 */
package app.meeting.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.new_points.activity.DetailPertemuanActivity;

public class StepClickListener implements View.OnClickListener {
    public final StepListAdapter adapter;
    public final int position;
    public StepClickListener(StepListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailPertemuanActivity.class);
        intent.putExtra("header", "Detail Pertemuan");
        intent.putExtra("data", adapter.steps.get(position));
        adapter.context.startActivity(intent);
    }
}
