package app.core.main;

import android.view.View;

import com.calnovik.general.KipoolWaiting;

/** KipoolWaiting's "Try Again": asks the order's status again. */
public class GlOprClickListener implements View.OnClickListener {
    public final KipoolWaiting waiting;

    public GlOprClickListener(KipoolWaiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public void onClick(View v) {
        waiting.checkStatus();
    }
}
