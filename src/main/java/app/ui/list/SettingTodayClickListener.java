/*
 * Keeps the FtwSettingListener and the ClsFTWSettinganToday item passed at construction; onClick
 * casts the listener to FTWSettinganTodayUnit.SettingListener.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.mtbu.ftw.activity.FTWSettinganTodayUnit;

public class SettingTodayClickListener implements View.OnClickListener {

    public final FtwSettingAdapter.FtwSettingListener listener;
    public final ClsFTWSettinganToday today;

    public SettingTodayClickListener(FtwSettingAdapter parent, FtwSettingAdapter.FtwSettingListener listener, ClsFTWSettinganToday today) {

        this.listener = listener;
        this.today = today;
    }


    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the listener is a
        // FTWSettinganTodayUnit.SettingListener.
        FTWSettinganTodayUnit.SettingListener source = (FTWSettinganTodayUnit.SettingListener) listener;
    }

}
