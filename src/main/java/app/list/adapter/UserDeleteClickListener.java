/*
 * Sends a delete request for one ClsFlProfile when tapped. It shows a progress indicator on the
 * hosting AddUserActivity, builds a request map holding the profile's ID, and enqueues
 * deleteUserMimp on the ApiClient service with the token from the activity's prefs. The reply is
 * handled asynchronously by AddUserSaveCallback, which receives the same activity.
 */
package app.list.adapter;

import android.view.View;

import app.data.remote.api.ApiClient;
import app.cysavia.callback.AddUserSaveCallback;
import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.model.ClsFlProfile;

import java.util.HashMap;

public class UserDeleteClickListener implements View.OnClickListener
{
    public final FlUserAdapter adapter;
    public final ClsFlProfile profile;

    public UserDeleteClickListener(FlUserAdapter adapter, ClsFlProfile profile)
    {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(View v)
    {
        // adapter.context must be an AddUserActivity, both for this cast and for its prefs.
        AddUserActivity activity = (AddUserActivity) adapter.context;
        int id = profile.getID();
        HashMap<String, Object> map = new HashMap<>();
        // The request body has a single key, "ID", holding the int from getID.
        map.put("ID", id);
        ApiContainer.showSecondaryProgress(activity, "Deleting user...");
        // enqueue returns at once, so onClick does not block the UI thread while the request is in
        // flight.
        ApiClient.getService().deleteUserMimp(activity.prefs.getString("token"), map).enqueue(new AddUserSaveCallback(activity));
    }
}
