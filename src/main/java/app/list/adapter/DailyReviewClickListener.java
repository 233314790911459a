/*
 * Opens PengisianDailyActivity in review mode for one daily activity row. The row's NRP, name,
 * district, position and date go in as intent extras. The adapter supplies the context used to
 * build the intent and start the screen.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivity;
import com.calnovik.general.model.ClsDailyActivity;

import app.util.ApiContainer;

public class DailyReviewClickListener implements View.OnClickListener {

    public final DailyActivityListAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyReviewClickListener(DailyActivityListAdapter adapter, ClsDailyActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, PengisianDailyActivity.class);
        i.putExtra("nrp", activity.getNRP());
        i.putExtra("nama", activity.getNAME());
        i.putExtra("distrik", activity.getDISTRIK());
        // The date goes through the same pattern conversion as in the list row, so the opened
        // screen gets the yyyy-MM-dd form, not the raw timestamp.
        i.putExtra("date", ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", activity.getACTIVITY_DATE()));
        i.putExtra("jabatan", activity.getPOSITION_DESC());
        i.putExtra("mode", "review");
        adapter.context.startActivity(i);
    }
}
