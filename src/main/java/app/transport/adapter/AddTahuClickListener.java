package app.transport.adapter;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.MenuTransport;
import com.calnovik.general.jiep.transport.model.ClsProfileTransman;

/**
 * A tap on a profile card of MenuTransport's profile dialog: the chosen profile's code is kept as
 * the "transman_profile" preference (read back as a number when the screen opens again), the
 * dialog closes and the menu of that profile is loaded.
 */
public class AddTahuClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    public final int position;

    public AddTahuClickListener(ProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MenuTransport activity = (MenuTransport) adapter.context;
        ClsProfileTransman.Profile profile = adapter.profiles.get(position);
        activity.prefs.putString2("transman_profile", String.valueOf(profile.getProfile_code()));
        if (activity.profileDialog != null) activity.profileDialog.dismiss();
        activity.loadMenu(profile.getProfile_code());
    }
}
