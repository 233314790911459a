/*
 * Returns the site instruction form to its first step. The progress bar is set to state one and
 * animated, step one's layout is shown and step two's is hidden, the previous button is hidden and
 * the next button is relabelled.
 */
package app.daywork.siteinstruction;

import android.view.View;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.calnovik.general.baya.daywork.activity.DayworkCreateSiteInstructionActivity;

public class SiteInstructionStateClickListener implements View.OnClickListener {

  public final DayworkCreateSiteInstructionActivity activity;

  public SiteInstructionStateClickListener(DayworkCreateSiteInstructionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.pgData.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
    activity.pgData.animate();

    activity.lnrStepOne.setVisibility(View.VISIBLE);
    activity.lnrStepTwo.setVisibility(View.GONE);

    // INVISIBLE hides the previous button but keeps its space in the layout.
    activity.btnPrev.setVisibility(View.INVISIBLE);
    activity.btnNext.setText("Simpan");
  }
}
