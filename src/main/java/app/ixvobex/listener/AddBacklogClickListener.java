/*
 * Click handler that branches on the stored "district" preference: if it equals "jiep" in any
 * letter case, it opens a DistrictDialog for that district; otherwise it asks the activity to load
 * the profile.
 */
package app.ixvobex.listener;

import android.view.View;

import com.calnovik.tca.activity.IxvoBexActivity;

public class AddBacklogClickListener implements View.OnClickListener {
    private final IxvoBexActivity activity;

    public AddBacklogClickListener(IxvoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Lower-casing before the compare lets "JIEP" and "Jiep" take the dialog branch too.
        if (activity.preferences.getString("district").toLowerCase().equals("jiep")) {
            new DistrictDialog(activity, activity.preferences.getString("district")).show();
        } else {
            activity.loadProfile();
        }
    }
}
