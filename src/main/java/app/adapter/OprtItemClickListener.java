/*
 * On a tap, marks the row and copies the chosen operator's NRP, name, department and position into
 * the input fields of the current SidameInput instance, then closes its operator popup.
 */
package app.adapter;

import android.view.View;

import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.model.ClsOptrackListOprt;

public class OprtItemClickListener implements View.OnClickListener {
    public final OprtAdapter2.OprtViewHolder viewHolder;
    public final ClsOptrackListOprt item;

    public OprtItemClickListener(OprtAdapter2 oprtAdapter2, OprtAdapter2.OprtViewHolder viewHolder, ClsOptrackListOprt item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This is set before the try, so the row stays coloured even if copying the fields fails.
        viewHolder.linearBackground.setBackgroundColor(0xFF00FFFF);

        try {
            SidameInput.instance.operatorCodeInput.setText(item.getNRP());
            SidameInput.instance.operatorNameView.setText(item.getNAMA());
            SidameInput.instance.deptView.setText(item.getDEPARTEMEN());
            SidameInput.instance.positionView.setText(item.getJABATAN());

            SidameInput.instance.operatorPopup.dismiss();
        } catch (Exception e) {
            // Any failure while filling the fields is rethrown unchecked, so the popup is not
            // dismissed when an earlier set fails.
            throw new RuntimeException(e);
        }


    }
}
