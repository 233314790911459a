/*
 * Shows a list of detail rows with the same fields as the cancel screen, plus a delete area in
 * place of a checkbox. Each bind wires that area to a DetailClickListener for the row's item. The
 * listener casts ViewHolder.adapter.context to LemonDetailActivity, so the context passed in must
 * be that activity.
 */
package app.lemon.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class WaktuCutiAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsCutiDetail> items;

    public WaktuCutiAdapter(Context context, List<ClsCutiDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClsCutiDetail item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The int day count is converted to a string, because setText with an int would look up a
        // resource id.
        viewHolder.jmlHari.setText(String.valueOf(item.getJml_hari()));
        viewHolder.tglAwal.setText(item.getTanggal_awal());
        viewHolder.tglAkhir.setText(item.getTanggal_akhir());
        viewHolder.pelaksanaan.setText(item.getPelaksanaan());
        viewHolder.kategori.setText(item.getKategori());
        viewHolder.keterangan.setText(item.getKeterangan());
        // The out-of-town flag reads "Ya" when true and "Tidak" when false.
        viewHolder.luarKota.setText(item.getLuar_kota() ? "Ya" : "Tidak");

        // The listener is replaced on every bind, so a recycled row deletes the detail now shown
        // in it rather than the one it held before.
        viewHolder.deleteLayout.setOnClickListener(new DetailClickListener(viewHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_waktu_cuti, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner class, so the adapter field below can capture WaktuCutiAdapter.this for
     * DetailClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, reached by the item listeners
        public final WaktuCutiAdapter adapter = WaktuCutiAdapter.this;

        public TextView jmlHari, tglAwal, tglAkhir, pelaksanaan, kategori, keterangan, luarKota;
        public RelativeLayout deleteLayout;

        /**
         * The views are found once when the row is created and reused on each bind; R.id.delete
         * must be a RelativeLayout in the row layout, or this assignment throws
         * ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            jmlHari = itemView.findViewById(R.id.jml_hari);
            tglAwal = itemView.findViewById(R.id.tgl_awal);
            tglAkhir = itemView.findViewById(R.id.tgl_akhir);
            pelaksanaan = itemView.findViewById(R.id.pelaksanaan);
            kategori = itemView.findViewById(R.id.kategori);
            keterangan  = itemView.findViewById(R.id.keterangan);
            luarKota = itemView.findViewById(R.id.luar_kota);
            deleteLayout = itemView.findViewById(R.id.delete);
        }
    }
}
