/*
 * Shows a list of detail rows, each with its day count, dates, execution, category, remarks and an
 * out-of-town flag, plus a checkbox. Each bind gives the checkbox a BatalCheckListener for that
 * row's item, which writes the selection into the hosting activity. The listener reaches the
 * activity through ViewHolder.adapter.context, so the context passed in must be a
 * LemonBatalCutiActivity.
 */
package app.lemon.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class BatalCutiAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsCutiDetail> items;

    public BatalCutiAdapter(Context context, List<ClsCutiDetail> items) {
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

        // The day count is an int, so it is converted to a string; passing the int itself would be
        // taken as a resource id.
        viewHolder.jmlHari.setText(String.valueOf(item.getJml_hari()));
        viewHolder.tglAwal.setText(item.getTanggal_awal());
        viewHolder.tglAkhir.setText(item.getTanggal_akhir());
        viewHolder.pelaksanaan.setText(item.getPelaksanaan());
        viewHolder.kategori.setText(item.getKategori());
        viewHolder.keterangan.setText(item.getKeterangan());
        // The boolean out-of-town flag is shown as "Ya" when true and "Tidak" when false.
        viewHolder.luarKota.setText(item.getLuar_kota() ? "Ya" : "Tidak");

        // Each bind replaces the previous listener, so a recycled row reports toggles for the item
        // now shown in it rather than the one it held before. The checked state itself is not set
        // here.
        viewHolder.checkBox.setOnCheckedChangeListener(new BatalCheckListener(viewHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_batal_cuti, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Declared as an inner class rather than static so the adapter field below can capture
     * BatalCutiAdapter.this.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, reached by the item listeners
        public final BatalCutiAdapter adapter = BatalCutiAdapter.this;

        public TextView jmlHari, tglAwal, tglAkhir, pelaksanaan, kategori, keterangan, luarKota;
        public CheckBox checkBox;

        /**
         * The views are looked up once, when the row is created; each later bind reuses these
         * references instead of searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            jmlHari = itemView.findViewById(R.id.jml_hari);
            tglAwal = itemView.findViewById(R.id.tgl_awal);
            tglAkhir = itemView.findViewById(R.id.tgl_akhir);
            pelaksanaan = itemView.findViewById(R.id.pelaksanaan);
            kategori = itemView.findViewById(R.id.kategori);
            keterangan = itemView.findViewById(R.id.keterangan);
            luarKota = itemView.findViewById(R.id.luar_kota);
            checkBox = itemView.findViewById(R.id.chkPilih);
        }

    }
}
