/*
 * RecyclerView adapter that shows one row per assessor task and opens that task's exam menu. Each
 * row fills six text views from the item at its position: scheme title, a "district | nrp | nama"
 * line, method, scheme, tuk and date. The button in each row gets a PelaksanaanClickListener. That
 * listener reads this adapter's public items and context fields to start PelaksanaanUjianMenu with
 * the task's pid_usulan.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_asesortask;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class AsesorTaskAdapter extends RecyclerView.Adapter {
    /**
     * Stores the caller's list reference as given. PelaksanaanClickListener indexes it at click
     * time, so the list must still match the rows shown.
     */
    public List<ClsGet_asesortask> items;
    /**
     * Used only by the click listener, both to build the Intent and to start the activity.
     */
    public Context context;

    public AsesorTaskAdapter(Context context, List<ClsGet_asesortask> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_pelaksanaan_ujian, parent, false);
        return new AsesorTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AsesorTaskViewHolder vh = (AsesorTaskViewHolder) holder;
        vh.judulWelneza.setText(items.get(vh.getAdapterPosition()).getJudul_skema());
        // Joins three fields with " | ". For example, district "D1", nrp "123" and nama "Ali" give
        // "D1 | 123 | Ali".
        vh.nrpNama.setText(
                items.get(position).getDstrct_code()
                        + " | "
                        + items.get(position).getNrp()
                        + " | "
                        + items.get(position).getNama()
        );

        vh.metodeUjian.setText(items.get(vh.getAdapterPosition()).getMetode_ujian_desc());
        vh.skemaText.setText(items.get(vh.getAdapterPosition()).getSkema_welneza());
        vh.tukText.setText(items.get(vh.getAdapterPosition()).getTuk());
        vh.tanggalText.setText(items.get(vh.getAdapterPosition()).getAktual_welneza());
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // row. It keeps the holder rather than the position, so the item is resolved when the
        // click happens.
        vh.paketButton.setOnClickListener(new PelaksanaanClickListener(this, vh));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks each child view up once, when the holder is created; binds only reuse these
     * references.
     */
    public class AsesorTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView judulWelneza,
                nrpNama,
                metodeUjian,
                skemaText,
                tukText,
                tanggalText;
        public AppCompatButton paketButton;

        public AsesorTaskViewHolder(View itemView) {
            super(itemView);
            nrpNama = itemView.findViewById(R.id.tv_nrp_nama);
            metodeUjian = itemView.findViewById(R.id.tv_metode_ujian);
            skemaText = itemView.findViewById(R.id.tv_skema);
            tukText = itemView.findViewById(R.id.tv_tuk);
            tanggalText = itemView.findViewById(R.id.tv_tanggal);
            judulWelneza = itemView.findViewById(R.id.tv_judul_welneza);
            paketButton = itemView.findViewById(R.id.btn_paket_ujian);
        }
    }
}
