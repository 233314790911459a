/*
 * Click handler that only closes the dialog it was given.
 */
package h.x.i.l6.d.assesment;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.baya.phd.activity.PHDSelfAssesment;

public class DismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClick(PHDSelfAssesment assesment, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
