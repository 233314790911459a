/*
 * Handles a tap on an operator row by highlighting it, copying the operator's NRP, name,
 * department and position into the screen held in OptrackInputAbs.instance, and dismissing that
 * screen's operator popup. Only the holder and the operator are stored; the adapter argument is
 * not.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.model.ClsOptrackListOprt;

public class OprtClickListener implements View.OnClickListener {

    public final OprtAdapter.OprtViewHolder holder;
    public final ClsOptrackListOprt oprt;

    public OprtClickListener(OprtAdapter adapter, OprtAdapter.OprtViewHolder holder, ClsOptrackListOprt oprt)
    {
        this.holder = holder;
        this.oprt = oprt;
    }

    @Override
    public void onClick(View v) {
        // The highlight is set before the instance check, so it is applied even when a later step
        // throws.
        this.holder.backgroundLayout.setBackgroundColor(Color.CYAN);

        OptrackInputAbs instance = OptrackInputAbs.instance;
        ClsOptrackListOprt listOprt = this.oprt;

        if (instance == null) {
            // throw null raises a NullPointerException.
            throw null;
        } else {

            try {
                instance.nrpInput.setText(listOprt.getNRP());
                instance.operatorNameText.setText(listOprt.getNAMA());
                instance.deptText.setText(listOprt.getDEPARTEMEN());
                instance.jabatanText.setText(listOprt.getJABATAN());
                instance.operatorPopup.dismiss();
            }
            catch (Exception e)
            {
                // Any exception from filling the fields or dismissing the popup is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
