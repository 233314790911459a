/*
 * Opens the DetailMappingGlLoader2 screen for one mapping row. At click time it looks up the item
 * at the stored position in adapter.items and passes its pid, GL NRP, GL name and shift as intent
 * extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.DetailMappingGlLoader2;

public class GlLoaderOpenListener implements View.OnClickListener {
    public final int position;
    public final MappingGlDisposalAdapter adapter;

    public GlLoaderOpenListener(MappingGlDisposalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context starts the activity, so it must be able to launch activities.
        Intent intent = new Intent(adapter.context, DetailMappingGlLoader2.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("nrp", adapter.items.get(position).getGlnrp());
        intent.putExtra("nama", adapter.items.get(position).getGlnama());
        intent.putExtra("shift", adapter.items.get(position).getShift());
        adapter.context.startActivity(intent);
    }
}
