/*
 * Click listener that forwards every click to submitApprove() on the given VaksinApprove activity,
 * whichever view was clicked.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;

public class VaksinApproveClick implements View.OnClickListener {

    public final VaksinApprove activity;

    public VaksinApproveClick(VaksinApprove vaksinApprove) {
        activity = vaksinApprove;
    }

    @Override
    public void onClick(View v) {
        activity.submitApprove();
    }
}
