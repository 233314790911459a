/*
 * Click listener that takes the approval update activity but keeps nothing from it, so a click on
 * its view does nothing.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.impageUpdateApprovalOmas;

public class ApprovalClickListener implements View.OnClickListener {

    public ApprovalClickListener(impageUpdateApprovalOmas updateApprovalActivity) {
    }

    @Override
    public void onClick(View v) { 
        // no action
    }
}
