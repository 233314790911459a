package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.alter.activity.AlterSummaryListUnit;

/**
 * Opens the units of the location in the row at the position bound, on the date the summary was
 * asked for (the adapter's label).
 */
public class SummaryPositionClickListener implements View.OnClickListener {
    public final SummaryAdapter adapter;
    public final int position;

    public SummaryPositionClickListener(SummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AlterSummaryListUnit.class);
        intent.putExtra("tanggal", adapter.label);
        intent.putExtra("lokasi", adapter.items.get(position).getLokasi());
        adapter.context.startActivity(intent);
    }
}
