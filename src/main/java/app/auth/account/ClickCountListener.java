package app.auth.account;

import android.os.Handler;
import android.view.View;

import app.caroline.listener.ViewClickListener;

/**
 * Counts clicks within delayMs: two or more call onPrimaryClick, exactly one calls
 * onSecondaryClick.
 */
public class ClickCountListener implements View.OnClickListener{
    public final ViewClickListener callback;
    public final Handler handler = new Handler();
    public int clickCount;
    public boolean pending = false;

    public long delayMs = 200;

    public ClickCountListener(ViewClickListener callback) {
        this.callback = callback;
        this.delayMs = 200;
    }

    @Override
    public void onClick(final View view) {
        // pending stays set until the posted task runs, so a single task counts every click
        // made within its window.
        ++this.clickCount;
        if (!this.pending) {
            this.pending = true;

            // After a set period of time, do something based on the number of clicks.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ClickCountListener.this.clickCount >= 2) {
                        ClickCountListener.this.callback.onPrimaryClick(view);
                    }
                    if (ClickCountListener.this.clickCount == 1) {
                        ClickCountListener.this.callback.onSecondaryClick(view);
                    }
                    // Resetting starts the next count from zero after each window.
                    ClickCountListener.this.clickCount = 0;
                    ClickCountListener.this.pending = false;
                }
            }, this.delayMs);
        }
    }
}
