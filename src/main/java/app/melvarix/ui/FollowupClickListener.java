/*
 * Click listener whose constructor accepts an MTBUPHDFollowup without keeping it; clicks have no
 * effect.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MTBUPHDFollowup;

public class FollowupClickListener implements View.OnClickListener {

    public FollowupClickListener(MTBUPHDFollowup followup) {
    }

    @Override
    public void onClick(View v) {

    }
}
