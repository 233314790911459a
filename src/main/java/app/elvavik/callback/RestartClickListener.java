/*
 * Click listener that restarts the BDSarana screen: it finishes the activity, then launches its
 * own intent again, so the new instance receives the same extras.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.BDSarana;

public class RestartClickListener implements View.OnClickListener {
    public final BDSarana activity;

    public RestartClickListener(BDSarana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.startActivity(activity.getIntent());

    }
}
