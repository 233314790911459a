/*
 * Click listener that closes the VaksinApprove screen by calling finish on the activity given to
 * its constructor.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;

public class VaksinBackClick implements View.OnClickListener {
    private final VaksinApprove approve;

    public VaksinBackClick(VaksinApprove approve) {
        this.approve = approve;
    }

    @Override
    public void onClick(View view) {
        approve.finish();
    }
}
