/*
 * Click listener that forwards every tap to VaksinApprove.submitReject on the activity given to
 * its constructor.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;

public class ApproveSubmitClick implements View.OnClickListener {
    private final VaksinApprove approve;

    public ApproveSubmitClick(VaksinApprove approve) {
        this.approve = approve;
    }

    @Override
    public void onClick(View view) {
        approve.submitReject();
    }
}
