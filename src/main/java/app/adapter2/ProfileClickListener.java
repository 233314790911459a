/*
 * Handles a tap on one profile row. It shows the chosen profile's description in the host screen,
 * hides the user list, and opens CdoMenuHome with the profile's id and name as extras.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.cdo.views.CdoMenuHome;
import com.calnovik.cdo.views.cdoMain;

public class ProfileClickListener implements View.OnClickListener {

    public final ProfileListAdapter owner;
    public final int position;

    public ProfileClickListener(ProfileListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
            // The adapter's context must be a cdoMain, whose selectText and userRecycler views are
            // updated before the new screen starts.
            cdoMain context = (cdoMain) owner.context;

            String profileName = owner.profiles.get(position).getPROFILE_DESC(),
                    profileId = owner.profiles.get(position).getPROFILE_ID();

            context.selectText.setText(profileName);

            context.userRecycler.setVisibility(View.GONE);

            Intent intent = new Intent(context, CdoMenuHome.class);
            intent.putExtra("profileId", profileId);
            intent.putExtra("profileName", profileName);
            context.startActivity(intent);
        }
}
