package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;

/**
 * Opens the tyre detail screen for one row; the position is fixed at bind time, so it must still
 * index the same entry in adapter.tyres when clicked.
 */
public class TyreDetailClickListener implements View.OnClickListener {

    private final ProgressTyreAdapter adapter;
    private final int position;

    public TyreDetailClickListener(ProgressTyreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String header = "Tyre Detail";
        // Serial is read at click time, so a list changed without rebinding yields a different
        // tyre or an IndexOutOfBoundsException.
        String id_serial = adapter.tyres.get(position).getSERIAL_NUMBER();

        Intent intent = new Intent(adapter.context, DetailTrackingTyreActivity.class);
        intent.putExtra("header", header);
        intent.putExtra("serial_number", id_serial);

        adapter.context.startActivity(intent);
    }
}
