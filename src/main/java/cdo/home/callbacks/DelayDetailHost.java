package cdo.home.callbacks;

import android.app.Activity;

import app.adapter2.DelayDetailAdapter;

/**
 * The listener of a DelayDetailAdapter: the screen that a picked delay detail is handed back to
 * (DelayDetailClickListener sets its result and closes it).
 */
public class DelayDetailHost implements DelayDetailAdapter.DelayDetailListener {

    public final Activity activity;

    public DelayDetailHost(Activity activity) {
        this.activity = activity;
    }
}
