/*
 * Applies a chosen profile to the PertamaOnlineActivity screen, reached through that activity's
 * static instance. The menu list gets a fresh layout manager and a fresh MenuAdapter. It is then
 * filled with the entries of activity.menus whose profile matches the tapped description, ignoring
 * case. Finally the permission dialog is dismissed.
 */
package app.subordinate.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.general.jiep.pertama_online.activity.PertamaOnlineActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsProfile;

import java.util.ArrayList;

public class ProfileClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    public final int position;

    public ProfileClickListener(ProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // PertamaOnlineActivity.instance must be set when the click happens, because every later
        // step goes through it.
        PertamaOnlineActivity activity = PertamaOnlineActivity.instance;

        String profileDesc = String.valueOf(adapter.profileDescriptions.get(position));
        LinearLayoutManager manager = new LinearLayoutManager(activity.getApplicationContext());
        //menu
        activity.menuList.setLayoutManager((manager));
        activity.menuAdapter = new MenuAdapter(activity);
        activity.menuList.setAdapter(activity.menuAdapter);

        ArrayList<ClsProfile.Menu> menus = new ArrayList<>();
        for (int i = 0; i < activity.menus.size(); i++) {
            // Matching ignores case; for example, a tapped description "manager" keeps entries
            // whose profile is "Manager" or "MANAGER". Every entry's profile must be non-null.
            if (activity.menus.get(i).getProfile_karyawan().equalsIgnoreCase(profileDesc)) {
                menus.add(activity.menus.get(i));
            }
        }

        // The list is assigned after setAdapter, so the adapter must be notified before the rows
        // appear.
        activity.menuAdapter.menus = menus;
        activity.menuAdapter.notifyDataSetChanged();

        PertamaOnlineActivity.instance.permissionDialog.dismiss();
    }
}
