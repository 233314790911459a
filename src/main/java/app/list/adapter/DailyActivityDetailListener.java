/*
 * Opens the daily activity detail screen for a tapped row. It passes the row's PID, activity text,
 * target and date as intent extras.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivityDetail;
import com.calnovik.general.model.ClsDailyActivity;

import app.util.ApiContainer;

public class DailyActivityDetailListener implements View.OnClickListener {

    public final DailyActivitySettingAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyActivityDetailListener(DailyActivitySettingAdapter adapter, ClsDailyActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, SettingDailyActivityDetail.class);
        intent.putExtra("pid", activity.getPID());
        intent.putExtra("activity", activity.getACTIVITY());
        intent.putExtra("target", activity.getTARGET());
        // The date passes through ApiContainer.reformatDate before it is sent, and the same
        // pattern is given for input and output.
        intent.putExtra("date", ApiContainer.reformatDate("yyy-MM-dd", "yyy-MM-dd", activity.getACTIVITY_DATE()));

        this.adapter.context.startActivity(intent);
    }
}
