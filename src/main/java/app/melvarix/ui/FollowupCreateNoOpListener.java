/*
 * Click listener for MTBUPHDFollowupCreate. Its constructor keeps no reference, and onClick
 * returns without acting.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;

public class FollowupCreateNoOpListener implements View.OnClickListener {

    public FollowupCreateNoOpListener(MTBUPHDFollowupCreate mtbupHDFollowupCreate) {
    }

    @Override
    public void onClick(View view) {

    }
}
