/*
 * Opens the DckkInput activity for one unit and passes the unit's jenis twice, once as the
 * "header" extra and once as the "jenis" extra. The activity is started from the adapter's
 * context, so that context must be able to launch activities.
 */
package app.zenvodex.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.brcb.dckk.activity.DckkInput;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;

public class DckkUnitClickListener implements View.OnClickListener {
    public final UnitMenuAdapter adapter;
    public final tbl_dckk_unit unit;

    public DckkUnitClickListener(UnitMenuAdapter adapter, tbl_dckk_unit unit) {
        this.adapter = adapter;
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DckkInput.class);
        intent.putExtra("header", unit.getJenis());
        intent.putExtra("jenis", unit.getJenis());
        adapter.context.startActivity(intent);
    }
}
