/*
 * Click handler that does nothing when clicked and keeps nothing from its constructor argument.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.impageUpdateApproval;

public class NoOpClickListener implements View.OnClickListener{

    public NoOpClickListener(impageUpdateApproval updateApproval) {
    }

    @Override
    public void onClick(View v) {
    }

}
