/*
 * Copies eight fields of one ClsMess row into Intent extras, under keys such as "nrp" and "sesi",
 * and starts MessReviewTorritiaActivity from the adapter's context.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessReviewTorritiaActivity;

/**
 * Opens the torritia review screen for the row at a fixed adapter position.
 */
public class TorritiaItemClickListener implements View.OnClickListener {
    public final MessBarcodeAdapter adapter;
    public final int position;

    public TorritiaItemClickListener(MessBarcodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row is fetched from adapter.items at click time, so position must still index the
        // list currently shown; a position past its end throws IndexOutOfBoundsException.
        Intent intent = new Intent(this.adapter.context, MessReviewTorritiaActivity.class);
        intent.putExtra("nrp", this.adapter.items.get(this.position).getNrp());
        intent.putExtra("nama", this.adapter.items.get(this.position).getNama());
        intent.putExtra("sesi", this.adapter.items.get(this.position).getSesi());
        intent.putExtra("posisi", this.adapter.items.get(this.position).getJabatan());
        intent.putExtra("lokasi", this.adapter.items.get(this.position).getGedung());
        intent.putExtra("tanggal", this.adapter.items.get(this.position).getTanggal());
        intent.putExtra("updateat", this.adapter.items.get(this.position).getUpdateat());
        intent.putExtra("warna", this.adapter.items.get(this.position).getWarna());
        this.adapter.context.startActivity(intent);
    }
}
