/*
 * Click listener that finishes the LemonBatalCutiActivity it holds; BatalCutiCancelCallback
 * attaches it to the Ok button of its success dialog.
 */
package app.lemon.history;

import android.view.View;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;

public class BatalCutiCloseListener implements View.OnClickListener {
    public final LemonBatalCutiActivity activity;

    public BatalCutiCloseListener(LemonBatalCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
