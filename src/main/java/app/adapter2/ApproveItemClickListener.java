/*
 * Handles a tap on one approval row by opening the matching detail screen for that row's ID. The
 * adapter's icellMode flag picks between the ICELL and the quick-response screens, and the screen
 * is started for a result so the list activity gets control back when it closes.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.cdo.views.menu.icell.ValidasiAtasanActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiAtasanDetailActivity;
import com.calnovik.cdo.views.menu.qr.ApproveAtasanActivity;
import com.calnovik.cdo.views.menu.qr.ApproveAtasanDetailActivity;

public class ApproveItemClickListener implements View.OnClickListener {

    public final ApproveQrAdapter adapter;
    /**
     * Fixed when the row is bound, so it indexes adapter.items as the list stood at that bind.
     */
    public final int position;

    public ApproveItemClickListener(ApproveQrAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {

        if (adapter.icellMode) {

            // The detail screen reads the "pid" extra; here it carries the ICELL ID rather than
            // the quick-response header ID.
            Intent i = new Intent(adapter.context, ValidasiAtasanDetailActivity.class);
            i.putExtra("pid", adapter.items.get(position).getPID_ICELL());
            ((ValidasiAtasanActivity) adapter.context).startActivityForResult(i, adapter.pageSize);

        } else {

            Intent i = new Intent(adapter.context, ApproveAtasanDetailActivity.class);
            i.putExtra("pid", adapter.items.get(position).getPID_QUICK_RESPONSE_HEADER());
            ((ApproveAtasanActivity) adapter.context).startActivityForResult(i, adapter.pageSize);

        }

    }

}
