/*
 * Click handler that reloads the task screen by calling TsrTaskActivity.refresh with the activity
 * it was built with.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrTaskActivity;

public class TaskClickListener implements View.OnClickListener
{
    private final TsrTaskActivity activity;

    public TaskClickListener(TsrTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        TsrTaskActivity.refresh(activity);
    }
}
