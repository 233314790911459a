/*
 * Holds only the target LemonDetailActivity and keeps no state of its own, so any change to what
 * the click does belongs in that activity's static method.
 */
package app.lemon.history;

import android.view.View;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;

/**
 * Button handler that delegates to the activity's submitLemonRequest.
 */
public class LemonDetailActionListener implements View.OnClickListener {
    public final LemonDetailActivity activity;

    public LemonDetailActionListener(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LemonDetailActivity.submitLemonRequest(activity);
    }
}
