/*
 * Maps the spare spinner on the follow-up screen. Position 0 shows the lambung section and marks
 * the form as having a spare. Any other position, for example 1, hides the section and marks the
 * form as having none.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.DetailFollowUpSaranaActivity;

public class SpareSpinnerListener implements CustomSpinner.SelectionListener{

    private final DetailFollowUpSaranaActivity detailActivity;

    public SpareSpinnerListener(DetailFollowUpSaranaActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onItemSelected(int pos) {

        // Only index 0 means a spare is present, so that item must stay first in the spinner's
        // list.
        if(pos == 0) {
            detailActivity.lambungLayout.setVisibility(View.VISIBLE);
            detailActivity.followUpForm.setAda_spare(true);

        }
        else {
            detailActivity.lambungLayout.setVisibility(View.GONE);
            detailActivity.followUpForm.setAda_spare(false);
        }
    }

}
