/*
 * Shows declared expense rows in a RecyclerView, one card per ClsDeklarasiPengeluaran in the
 * shared items list. Each bind writes a 1-based index, the date and location, the currency, three
 * amounts and a remark as HTML with bold labels. It also attaches fresh edit and delete listeners
 * that carry the row's position. Those listeners read context and items straight from this
 * adapter, so both fields must stay set while rows are on screen.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Both fields are public because OpenPengeluaranListener and DeletePengeluaranListener read them
 * directly.
 */
public class PengeluaranAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsDeklarasiPengeluaran> items;

    public PengeluaranAdapter(Context context, List<ClsDeklarasiPengeluaran> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_deklarasi_pengeluaran, parent, false);
        return new PengeluaranViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PengeluaranViewHolder holder = (PengeluaranViewHolder) viewHolder;
        // The label is 1-based: position 0 shows "#1", position 4 shows "#5".
        holder.indexText.setText(ViewUtils.newBuilder("#").append(String.valueOf(position + 1)).toString());
        // New listeners are made on every bind, so a recycled holder always carries the position
        // of the row it now shows.
        holder.ubahButton.setOnClickListener(new OpenPengeluaranListener(this,position));
        holder.hapusButton.setOnClickListener(new DeletePengeluaranListener(this,position));

        // The stored yyyyMMdd date is reformatted to yyyy-MM-dd; Html.fromHtml renders the <b>
        // tags as bold.
        holder.lokasi.setText(Html.fromHtml(
                ViewUtils.newBuilder("<b>Tanggal:</b> ")
                        .append(DateFormatter.formatDate("yyyyMMdd", "yyyy-MM-dd", items.get(position).getTANGGAL()))
                        .append("  |  <b>Lokasi:</b> ")
                        .append(items.get(position).getLOKASI())
                        .toString()
        ));

        holder.mataUang.setText(Html.fromHtml(
                ViewUtils.newBuilder("<b>Mata Uang:</b> ").append(items.get(position).getCURRENCY()).toString()));
        // Each numeric amount is turned into a string with String.valueOf and then given thousands
        // separators by NumberFormatter.
        holder.hotelMakan.setText(Html.fromHtml(
                ViewUtils.newBuilder("<b>Hotel/Makan:</b> ")
                        .append(new NumberFormatter(String.valueOf(items.get(position).getHOTEL_MAKAN())).formatThousands())
                        .toString()));
        holder.transportasi.setText(Html.fromHtml(
                ViewUtils.newBuilder("<b>Transportasi:</b> ")
                        .append(new NumberFormatter(String.valueOf(items.get(position).getTRANSPORTASI())).formatThousands())
                        .toString()));
        holder.dokumen.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Dokumen/Lain-lain:</b> ")
                .append(new NumberFormatter(String.valueOf(items.get(position).getDOC_OTHERS())).formatThousands())
                .toString()));
        // The remark is appended as-is after its bold label.
        holder.keterangan.setText(Html.fromHtml(
                ViewUtils.newBuilder("<b>Keterangan:</b> ").append(items.get(position).getKETERANGAN()).toString()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the nine text views of rv_deklarasi_pengeluaran once, so binds only set text and
     * listeners; ubahButton and hapusButton are text views used as buttons.
     */
    public class PengeluaranViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView lokasi;
        public TextView mataUang;
        public TextView hotelMakan;
        public TextView transportasi;
        public TextView dokumen;
        public TextView keterangan;
        public TextView ubahButton;
        public TextView hapusButton;

        public PengeluaranViewHolder(View view) {
            super(view);

            indexText = view.findViewById(R.id.tv_index);
            lokasi = view.findViewById(R.id.tv_lokasi);
            mataUang = view.findViewById(R.id.tv_mata_uang);
            hotelMakan = view.findViewById(R.id.tv_hotel_makan);
            transportasi = view.findViewById(R.id.tv_transportasi);
            dokumen = view.findViewById(R.id.tv_dokumen);
            keterangan = view.findViewById(R.id.tv_keterangan);
            ubahButton = view.findViewById(R.id.tv_ubah);
            hapusButton = view.findViewById(R.id.tv_hapus);
        }
    }
}
