/*
 * Click listener that only dismisses the dialog it was built with.
 */
package app.sap.callback;

import android.app.Dialog;
import android.view.View;

import com.calnovik.sap.activity.CreateSAP;

public class DismissClickListener implements View.OnClickListener{

    private final Dialog dialog;

    public DismissClickListener(CreateSAP sapActivity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
