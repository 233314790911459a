/*
 * Click listener that does nothing on click; the FTWAssignLRCS activity passed to its constructor
 * is discarded.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

public class LrcsCheckNoOpListener implements View.OnClickListener {

    public LrcsCheckNoOpListener(FTWAssignLRCS activity) {
    }

    @Override
    public void onClick(View view) {}

}
