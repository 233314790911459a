/*
 * Opens the plan input screen for one payload row and passes that row's fields plus the
 * adapter-wide unit.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanStickyPica;

public class PlanItemClickListener implements View.OnClickListener {
    public final PayloadAdapter adapter;
    public final int position;

    public PlanItemClickListener(PayloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The payload is looked up by the stored index at click time. unit comes from the adapter,
        // so every row of one adapter sends the same unit.
        Intent inp = new Intent(adapter.context, PayloadInputPlanStickyPica.class);
        inp.putExtra("pid", adapter.payloads.get(position).getPid());
        inp.putExtra("tanggal", adapter.payloads.get(position).getTanggal());
        inp.putExtra("unit", adapter.unit);
        inp.putExtra("", adapter.payloads.get(position).getJam());
        inp.putExtra("category", adapter.payloads.get(position).getCategory());
        inp.putExtra("deskripsi_problem", adapter.payloads.get(position).getDeskripsi_problem());
        inp.putExtra("link_foto", adapter.payloads.get(position).getLink_foto());
        adapter.context.startActivity(inp);
    }
}
