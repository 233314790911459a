/*
 * Click listener that finishes the OPAProblemOmas activity given to its constructor, whatever view
 * was clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmas;

public class OpaProblemCloseListener implements View.OnClickListener
{
    public final OPAProblemOmas activity;

    public OpaProblemCloseListener(OPAProblemOmas activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
