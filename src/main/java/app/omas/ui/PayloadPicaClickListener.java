/*
 * Opens PayloadInputPlanPica for one item of a TimeDetailAdapter, passing that item's fields and
 * the adapter's unit as Intent extras.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanPica;

public class PayloadPicaClickListener implements View.OnClickListener {

    public final TimeDetailAdapter adapter;
    public final int position;

    public PayloadPicaClickListener(TimeDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is made, so the fields come from whatever item
        // sits at that index of adapter.items at click time.
        Intent intent = new Intent(adapter.context, PayloadInputPlanPica.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("unit", adapter.unit);
        intent.putExtra("", adapter.items.get(position).getJam());
        intent.putExtra("category", adapter.items.get(position).getCategory());
        intent.putExtra("deskripsi_problem", adapter.items.get(position).getDeskripsi_problem());
        intent.putExtra("link_foto", adapter.items.get(position).getLink_foto());

        adapter.context.startActivity(intent);
    }

}
