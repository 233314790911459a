package app.auth.account;

import android.app.Activity;
import android.util.Log;

import com.calnovik.onepama.helper.AuthMSAzureActivity;

/**
 * The Graph profile could not be read: the caller gets RESULT_CANCELED.
 */
public class GraphErrorCallback {
    public final AuthMSAzureActivity activity;

    public GraphErrorCallback(AuthMSAzureActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(Exception error) {
        Log.e("GRAPH", String.valueOf(error));
        activity.progressLayout.setVisibility(android.view.View.GONE);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
