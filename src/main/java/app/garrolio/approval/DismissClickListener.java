/*
 * Click listener that dismisses the Dialog given to its constructor when the view it is attached
 * to is clicked, whatever that view is.
 */
package app.garrolio.approval;

import android.app.Dialog;
import android.view.View;

import com.calnovik.road_maintenance.activity.LorvaRel;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(LorvaRel lorvaRel, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
