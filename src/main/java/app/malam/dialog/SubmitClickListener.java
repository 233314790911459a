/*
 * Forwards a click on the submit view to the static MenuMalam.submitOrder, passing the activity
 * this listener was built with.
 */
package app.malam.dialog;

import android.view.View;

import com.calnovik.general.jiep.menu_malam.activity.MenuMalam;

public class SubmitClickListener implements View.OnClickListener
{
    public final MenuMalam activity;

    public SubmitClickListener(MenuMalam activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MenuMalam.submitOrder(activity);
    }
}
