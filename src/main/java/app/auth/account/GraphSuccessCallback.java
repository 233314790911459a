package app.auth.account;

import android.app.Activity;

import com.calnovik.onepama.helper.AuthMSAzureActivity;

import org.json.JSONObject;

/**
 * The signed-in account's Graph profile was read: the sign-in is complete and the caller gets
 * RESULT_OK.
 */
public class GraphSuccessCallback {
    public final AuthMSAzureActivity activity;

    public GraphSuccessCallback(AuthMSAzureActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject profile) {
        activity.progressLayout.setVisibility(android.view.View.GONE);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
