/*
 * Click listener for a SettinganAdapter row that keeps the row's ClsFTWSettinganToday and its item
 * listener; a click throws a NullPointerException when that listener is null and otherwise has no
 * effect.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWSettinganToday;

public class SettingantodayClickListener implements View.OnClickListener
{
    public final ClsFTWSettinganToday today;
    public final SettinganAdapter.ItemListener holder;

    public SettingantodayClickListener(SettinganAdapter settingantodayAdapter, SettinganAdapter.ItemListener holder, ClsFTWSettinganToday today)
    {
        this.holder = holder;
        this.today = today;
    }

    @Override
    public void onClick(View view)
    {
        // only requires the holder to be present
        if (holder == null)
            throw new NullPointerException();
    }
}
