/*
 * Sends a back tap on the site instruction creation screen to the activity's requestSiNumber
 * method.
 */
package app.daywork.siteinstruction;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreateSiteInstructionActivity;

public class SiteInstructionBackClickListener implements View.OnClickListener {

  public final DayworkCreateSiteInstructionActivity activity;

  public SiteInstructionBackClickListener(DayworkCreateSiteInstructionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestSiNumber();
  }
}
