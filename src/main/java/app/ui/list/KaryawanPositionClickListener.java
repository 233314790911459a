package app.ui.list;

import android.view.View;

/**
 * A tap on a KaryawanAdapter row's master layout (written from its one caller): the employee shown at that position
 * handed to the adapter's listener, when it has one.
 */
public class KaryawanPositionClickListener implements View.OnClickListener {
    public final KaryawanAdapter adapter;
    public final int position;

    public KaryawanPositionClickListener(KaryawanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onItemClick(adapter.filteredKaryawan.get(position));
    }
}
