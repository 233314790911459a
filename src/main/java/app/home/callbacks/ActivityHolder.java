package app.home.callbacks;

import android.app.Activity;

import app.adapter2.ProblemDetailAdapter;

/**
 * The host of a ProblemDetailAdapter: the screen that a picked problem detail is handed back to
 * (ProblemDetailClickListener sets its result and closes it).
 */
public class ActivityHolder implements ProblemDetailAdapter.ProblemDetailHost {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
