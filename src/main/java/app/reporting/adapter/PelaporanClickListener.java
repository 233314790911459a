/*
 * Opens PelaporanCreate for the report at the bound position. It passes the register number as
 * "header", the report object as "data" and the value 2 as "action". The object is read from
 * adapter.items only when the row is clicked, and putting it in an Intent requires ClsPelaporan to
 * be Serializable or Parcelable.
 */
package app.reporting.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;

public class PelaporanClickListener implements View.OnClickListener {
    public final PelaporanAdapter adapter;
    public final int position;

    public PelaporanClickListener(PelaporanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PelaporanCreate.class);
        intent.putExtra("header", adapter.items.get(position).getLaporan_nomer_register());
        intent.putExtra("data", adapter.items.get(position));
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }
}
