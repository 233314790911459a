/*
 * Click listener that finishes the review screen; SegarBugarReviewCallback attaches it to Ok after
 * a successful submit.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;

public class SegarBugarReviewCloseListener implements View.OnClickListener {

    public final SegarBugarReviewOlahraga activity;

    public SegarBugarReviewCloseListener(SegarBugarReviewOlahraga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
