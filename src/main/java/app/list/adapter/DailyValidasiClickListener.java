/*
 * Opens ValidasiDailyDetailActivity for one ClsDailyActivity when clicked. It passes only the
 * item's PID under "pid" and starts the activity from the DailyValidationAdapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyDetailActivity;
import com.calnovik.general.model.ClsDailyActivity;

public class DailyValidasiClickListener implements View.OnClickListener
{

    public final DailyValidationAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyValidasiClickListener(DailyValidationAdapter adapter, ClsDailyActivity activity)
    {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, ValidasiDailyDetailActivity.class);
        intent.putExtra("pid", activity.getPID());
        adapter.context.startActivity(intent);
    }

}
