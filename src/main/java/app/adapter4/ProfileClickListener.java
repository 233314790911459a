/*
 * Makes the tapped profile the active one: it writes the profile's identity and position fields
 * into the activity's preferences, then opens the dashboard and closes the profile picker.
 */
package app.adapter4;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.activity.ProfilesActivity;

public class ProfileClickListener implements View.OnClickListener {

    public final ProfileAdapter adapter;
    public final tbl_tma_profile profile;

    public ProfileClickListener(final ProfileAdapter adapter, final tbl_tma_profile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        ProfilesActivity parent = (ProfilesActivity) adapter.context;

        // All five values are stored before DashboardActivity is started, so they are in place
        // before that screen is created.
        parent.tmaPreferences.putString2("nrp", profile.getNrp());
        parent.tmaPreferences.putString2("name", profile.getName());
        parent.tmaPreferences.putString2("pos_code", profile.getPosition());
        parent.tmaPreferences.putString2("pos_name", profile.getPositionname());
        parent.tmaPreferences.putString2("distrik", profile.getDistrict());

        Intent i = new Intent(parent, DashboardActivity.class);
        // With CLEAR_TOP, if a DashboardActivity is already in the task, the activities above it
        // are closed instead of a second copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.finish();
        parent.startActivity(i);
    }
}
