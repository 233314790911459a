/*
 * Lists feedback candidates as cards showing district, NRP and name, the scheme title, planned and
 * actual dates, and the assessor's name. The mode given at construction decides what a tap on a
 * card does. Mode 1 attaches an UmpanBalikItemClickListener; mode 2 attaches an
 * UmpanBalikClickListener, which opens the feedback form for that row's proposal id. Both
 * listeners get the holder, so they read the row position when tapped.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsUmpanBalik;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class UmpanBalikAdapter extends RecyclerView.Adapter<UmpanBalikAdapter.UmpanBalikViewHolder> {

    public Context context;
    public List<ClsUmpanBalik> items;
    /**
     * Only 1 and 2 attach a listener. The field is public and read on every bind, so changing it
     * affects rows bound afterwards.
     */
    public int mode;

    public UmpanBalikAdapter(Context context, List<ClsUmpanBalik> items, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UmpanBalikViewHolder holder, final int position) {
        // Every field reads the holder's adapter position, which equals the position argument in
        // an ordinary bind. The first line joins district, NRP and name with " | ".
        holder.nrpNama.setText(items.get(holder.getAdapterPosition()).getDstrct_code() + " | " + items.get(holder.getAdapterPosition()).getNrp() + " | " + items.get(holder.getAdapterPosition()).getNama());
        holder.judulWelneza.setText(items.get(holder.getAdapterPosition()).getJudul_skema());
        holder.tanggalPlanning.setText(items.get(holder.getAdapterPosition()).getPlan_jadwal());
        holder.tanggalAktual.setText(items.get(holder.getAdapterPosition()).getAktual_welneza());
        holder.namaAsesor.setText(items.get(holder.getAdapterPosition()).getNama_asesor());

        // Any other mode attaches nothing in this bind, so the card keeps whatever listener it
        // already had.
        if (mode == 1) {
            holder.cvUmpanBalik.setOnClickListener(new UmpanBalikItemClickListener(this, holder));
        } else if (mode == 2) {
            holder.cvUmpanBalik.setOnClickListener(new UmpanBalikClickListener(this, holder));
        }
    }

    @Override
    public UmpanBalikViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_umpan_balik, parent, false);
        return new UmpanBalikViewHolder(view);
    }

    public class UmpanBalikViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpNama;
        public TextView judulWelneza;
        public TextView tanggalPlanning;
        public TextView tanggalAktual;
        public TextView namaAsesor;
        public CardView cvUmpanBalik;

        public UmpanBalikViewHolder(View itemView) {
            super(itemView);

            nrpNama = itemView.findViewById(R.id.tv_nrp_nama);
            judulWelneza = itemView.findViewById(R.id.tv_judul_welneza);
            tanggalPlanning = itemView.findViewById(R.id.tv_tanggal_planning);
            tanggalAktual = itemView.findViewById(R.id.tv_tanggal_aktual);
            namaAsesor = itemView.findViewById(R.id.tv_nama_asesor);
            cvUmpanBalik = itemView.findViewById(R.id.cv_umpan_balik);

        }
    }
}
