/*
 * Opens the operation period screen for one site row, passing its category, district code and type
 * as the "kategori", "district" and "tipe" extras.
 */
package operation.site;

import android.content.Intent;
import android.view.View;

import com.calnovik.operation.activity.OperationPeriode;

public class SiteClickListener implements View.OnClickListener {

    public final SiteAdapter adapter;
    public final int position;

    public SiteClickListener(SiteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, OperationPeriode.class);
        // The position is captured at bind time, so the list must still hold that index when the
        // click happens.
        intent.putExtra("kategori", adapter.items.get(position).getKategori());
        intent.putExtra("district", adapter.items.get(position).getDstrct_code());
        intent.putExtra("tipe", adapter.items.get(position).getTipe());
        adapter.context.startActivity(intent);

    }
}
