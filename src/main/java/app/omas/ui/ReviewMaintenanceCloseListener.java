/*
 * Click listener that ends the ReviewMaintenanceOmas activity passed to its constructor when the
 * view it is attached to is clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ReviewMaintenanceOmas;

public class ReviewMaintenanceCloseListener implements View.OnClickListener
{
    public final ReviewMaintenanceOmas activity;

    public ReviewMaintenanceCloseListener(ReviewMaintenanceOmas activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // finishing this activity
        this.activity.finish();
    }
}
