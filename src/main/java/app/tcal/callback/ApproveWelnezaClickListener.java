/*
 * Click handler that refreshes a TcalApproveWelneza screen: it runs the static reloadData on the
 * held screen first, then its getDetail, so the detail is fetched after the reload.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelneza;

public class ApproveWelnezaClickListener implements View.OnClickListener {
    public final TcalApproveWelneza approveWelneza;

    public ApproveWelnezaClickListener(TcalApproveWelneza approveWelneza) {
        this.approveWelneza = approveWelneza;
    }

    @Override
    public void onClick(View v) {
        TcalApproveWelneza.reloadData(approveWelneza);
        approveWelneza.getDetail();
    }
}
