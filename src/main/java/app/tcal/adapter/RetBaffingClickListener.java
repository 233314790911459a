/*
 * Opens RetBaffingForm for a tapped buffing job and carries its inspection number and its axial,
 * radial and depth values.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;

public class RetBaffingClickListener implements View.OnClickListener {

    public final BuffingJobAdapter adapter;
    public final int position;

    public RetBaffingClickListener(BuffingJobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, RetBaffingForm.class);
        // The values come from alatList at tap time, indexed by the position stored when the row
        // was bound.
        i.putExtra("noinspeksi", adapter.alatList.get(position).getNo_inspeksi());
        i.putExtra("axial", adapter.alatList.get(position).getAxial());
        i.putExtra("radial", adapter.alatList.get(position).getRadial());
        i.putExtra("depth", adapter.alatList.get(position).getDepth());
        // This listener always sends first as the string "1".
        i.putExtra("first", "1");
        adapter.context.startActivity(i);
    }
}
