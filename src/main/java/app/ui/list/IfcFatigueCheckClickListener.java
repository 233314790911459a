/*
 * Opens FTWFatigueCheckIFC for the tapped IfcOperatorAdapter row, starting it from the adapter's
 * context. The row's getOprnrp value goes in the "nrp" extra and its getTanggal value in the
 * "tanggal" extra.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckIFC;

public class IfcFatigueCheckClickListener implements View.OnClickListener {
    public final IfcOperatorAdapter adapter;
    public final int position;

    public IfcFatigueCheckClickListener(IfcOperatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, FTWFatigueCheckIFC.class);
        // Both values are read at tap time from the adapter's items at the stored position.
        intent.putExtra("nrp", this.adapter.items.get(position).getOprnrp());
        intent.putExtra("tanggal", this.adapter.items.get(position).getTanggal());
        this.adapter.context.startActivity(intent);
    }
}
