/*
 * Click listener with no action, used for Ok on the failed-submit dialog so that the screen stays
 * open.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;

public class SegarBugarReviewEmptyListener implements View.OnClickListener {
    public SegarBugarReviewEmptyListener(SegarBugarReviewOlahraga activity) {
    }

    @Override
    public void onClick(View view) {
        
    }
}
