package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WOSRatingSubcont;

/**
 * The rating's confirmation "Yes": sends the rating of the screen given at construction.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final WOSRatingSubcont activity;

    public ConfirmClickListener(WOSRatingSubcont activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WOSRatingSubcont.submitRating(activity);
    }
}
