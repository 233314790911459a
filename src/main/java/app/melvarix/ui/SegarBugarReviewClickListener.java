/*
 * Click listener that forwards each tap to the static SegarBugarReviewOlahraga.insertSegarBugar,
 * passing the activity it holds.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;

public class SegarBugarReviewClickListener implements View.OnClickListener {

    public final SegarBugarReviewOlahraga activity;

    public SegarBugarReviewClickListener(SegarBugarReviewOlahraga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SegarBugarReviewOlahraga.insertSegarBugar(activity);
    }
}
