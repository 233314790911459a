/*
 * Keeps one ClsDailyActivity's SELECTED flag and the hosting SettingDailyActivityDetail's selected
 * collection in step with a checkbox. DailyDetailAdapter attaches a listener only after it has set
 * the box's state, so only changes the user makes reach this code.
 */
package app.list.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivityDetail;
import com.calnovik.general.model.ClsDailyActivity;

public class DailyActivityCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final DailyDetailAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyActivityCheckListener(DailyDetailAdapter adapter, ClsDailyActivity activity)
    {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checking sets SELECTED to 1. Unchecking removes the item from the list and
        // resets SELECTED to 0.
        activity.setSELECTED(isChecked ? 1 : 0);
        // adapter.context must be a SettingDailyActivityDetail, or this cast throws
        // ClassCastException.
        SettingDailyActivityDetail detail = (SettingDailyActivityDetail) adapter.context;
        if (isChecked)
        {
            detail.selected.add(activity);
        }
        else
        {
            detail.selected.remove(activity);
        }
    }
}
