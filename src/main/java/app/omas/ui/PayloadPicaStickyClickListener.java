/*
 * Opens PayloadInputPicaSticky for the payload at the stored position. It passes that payload's
 * id, date, hour, category, problem description and photo link as extras, plus the adapter's
 * caption under "unit".
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;

public class PayloadPicaStickyClickListener implements View.OnClickListener {
    public final PayloadListAdapter adapter;
    public final int position;

    public PayloadPicaStickyClickListener(PayloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PayloadInputPicaSticky.class);
        // The position is fixed when the listener is created, so the tap reads whatever record
        // sits at that index in adapter.payloads at that moment.
        intent.putExtra("pid", adapter.payloads.get(position).getPid());
        intent.putExtra("tanggal", adapter.payloads.get(position).getTanggal());
        intent.putExtra("unit", adapter.caption);
        intent.putExtra("jam", adapter.payloads.get(position).getJam());
        intent.putExtra("category", adapter.payloads.get(position).getCategory());
        intent.putExtra("deskripsi_problem", adapter.payloads.get(position).getDeskripsi_problem());
        intent.putExtra("link_foto", adapter.payloads.get(position).getLink_foto());
        adapter.context.startActivity(intent);
    }

}
