/*
 * Opens PengisianDailyActivityDetail for the tapped activity. It passes the activity's PID as
 * "pid" and the adapter's mode as "mode", starting it from the adapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivityDetail;
import com.calnovik.general.model.ClsDailyActivity;

public class DailyActivityClickListener implements View.OnClickListener {

    public final DailyActivityAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyActivityClickListener(DailyActivityAdapter adapter, ClsDailyActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PengisianDailyActivityDetail.class);
        intent.putExtra("pid", activity.getPID());
        // mode is read from the adapter when clicked, not when the row was bound.
        intent.putExtra("mode", adapter.mode);
        adapter.context.startActivity(intent);
    }
}
