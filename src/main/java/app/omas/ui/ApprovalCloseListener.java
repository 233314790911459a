/*
 * Click listener that finishes the ApprovalMaintenanceOmas activity it was built with, whichever
 * view was clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;

public class ApprovalCloseListener implements View.OnClickListener
{
    public final ApprovalMaintenanceOmas activity;

    public ApprovalCloseListener(ApprovalMaintenanceOmas activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
