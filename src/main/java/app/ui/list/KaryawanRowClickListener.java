package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;

/**
 * A KaryawanAdapter row's tap (written from its one caller): its employee handed to the screen's listener, when it has
 * one.
 */
public class KaryawanRowClickListener implements View.OnClickListener {
    public final KaryawanAdapter adapter;
    public final KaryawanAdapter.KaryawanClickListener listener;
    public final ClsFTWSubconListKaryawan item;

    public KaryawanRowClickListener(KaryawanAdapter adapter, KaryawanAdapter.KaryawanClickListener listener, ClsFTWSubconListKaryawan item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(item);
    }
}
