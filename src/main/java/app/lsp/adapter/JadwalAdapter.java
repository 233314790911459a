package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsPenjadwalanAsesor;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

/**
 * The candidates waiting for their exam's schedule on Penjadwalan (in no file; written from its callers Penjadwalan and
 * JadwalClickListener): each row shows the candidate, the scheme, the position, the exam day and the assessor set so far,
 * and its Jadwalkan opens the scheduling dialog (JadwalClickListener). Penjadwalan's search swaps {@link #items}.
 */
public class JadwalAdapter extends RecyclerView.Adapter<JadwalAdapter.JadwalViewHolder> {
    public Context context;
    public List<ClsPenjadwalanAsesor> items;

    public JadwalAdapter(Context context, List<ClsPenjadwalanAsesor> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public JadwalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_penjadwalan, parent, false);
        return new JadwalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JadwalViewHolder holder, int position) {
        ClsPenjadwalanAsesor item = items.get(position);
        holder.nrpNama.setText(item.getNrp() + " | " + item.getNama());
        holder.judulWelneza.setText(item.getJudul_skema());
        holder.jabatan.setText(item.getPosisi());
        holder.tanggal.setText(item.getAktual_welneza() != null ? item.getAktual_welneza() : "-");
        holder.asesor.setText(item.getNama_asesor() != null ? item.getNama_asesor() : "-");
        holder.jadwalkanButton.setOnClickListener(new JadwalClickListener(this, position));
    }

    public class JadwalViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNama, judulWelneza, jabatan, tanggal, asesor;
        public AppCompatButton jadwalkanButton;

        public JadwalViewHolder(View itemView) {
            super(itemView);
            nrpNama = itemView.findViewById(R.id.tv_nrp_nama);
            judulWelneza = itemView.findViewById(R.id.tv_judul_welneza);
            jabatan = itemView.findViewById(R.id.tv_jabatan);
            tanggal = itemView.findViewById(R.id.tv_tanggal);
            asesor = itemView.findViewById(R.id.tv_asesor);
            jadwalkanButton = itemView.findViewById(R.id.btn_jadwalkan);
        }
    }
}
