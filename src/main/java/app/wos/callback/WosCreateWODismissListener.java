/*
 * Click handler that dismisses the activity's unit popup and resets the selection: unit and
 * pitCode become empty and unitCode becomes "0".
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;

public class WosCreateWODismissListener implements  View.OnClickListener{

    public final WosCreateWOActivity activity;
    public WosCreateWODismissListener(WosCreateWOActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unit = "";
        activity.pitCode = "";
        activity.popUnit.dismiss();
        activity.unitCode = "0";
    }
}
