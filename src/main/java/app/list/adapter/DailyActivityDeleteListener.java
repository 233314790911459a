/*
 * Deletes one daily activity as soon as it is tapped, with no confirmation. It shows a progress
 * dialog and sends an asynchronous delete request with the stored token. The result is handled by
 * a callback bound to the settings activity.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivity;
import com.calnovik.general.model.ClsDailyActivity;

import app.cysavia.callback.SettingDailyRefreshCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

public class DailyActivityDeleteListener implements View.OnClickListener {

    public final DailyActivitySettingAdapter adapter;
    public final ClsDailyActivity activity;

    public DailyActivityDeleteListener(DailyActivitySettingAdapter adapter, ClsDailyActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a SettingDailyActivity, because both its preferences (for
        // the token) and the callback depend on it.
        SettingDailyActivity settingActivity = (SettingDailyActivity) adapter.context;
        String pid = activity.getPID();
        // The progress dialog is shown before the request is queued, so it is already visible
        // whenever the callback runs.
        ApiContainer.showTitledProgress(settingActivity, "Mohon tunggu", "Menghapus data...");
        ApiClient.getService().deleteActivity(settingActivity.preferences.getString("token"), pid)
                .enqueue(new SettingDailyRefreshCallback(settingActivity));
    }
}
