/*
 * Click handler that closes the screen: any click calls finish on the FTWAssignLRCS activity it
 * was given, and the clicked view is ignored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

public class CloseClickListener implements View.OnClickListener {
    public final FTWAssignLRCS activity;
    public CloseClickListener(FTWAssignLRCS fTWAssignLRCS) {
        this.activity = fTWAssignLRCS;
    }
    public void onClick(View view) {
        this.activity.finish();
    }
}
