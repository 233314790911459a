package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.mtbu.ftw.activity.FTWSettinganTodayUnit;

/**
 * A loader's row of FTWSettinganToday: opens that loader's units at its location (FTWSettinganTodayUnit, which reads
 * the extras loader and lokasi). Written from its caller, SettinganAdapter, which hands it the row's position in the
 * list it shows.
 */
public class SettinganItemClickListener implements View.OnClickListener {
    public final SettinganAdapter adapter;
    public final int position;

    public SettinganItemClickListener(SettinganAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsFTWSettinganToday row = adapter.filteredList.get(position);
        Intent intent = new Intent(adapter.context, FTWSettinganTodayUnit.class);
        intent.putExtra("loader", row.getLoader());
        intent.putExtra("lokasi", row.getLocation_desc());
        adapter.context.startActivity(intent);
    }
}
