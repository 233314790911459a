/*
 * Passes a button click to FormCreatePKH's static submitPkh method, along with the form given at
 * construction.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormCreatePKH;

public class PkhCreateClickListener implements View.OnClickListener {

    public final FormCreatePKH pkh;

    public PkhCreateClickListener(FormCreatePKH pkh) {
        this.pkh = pkh;
    }

    @Override
    public void onClick(View view) {
        FormCreatePKH.submitPkh(pkh);
    }
}
