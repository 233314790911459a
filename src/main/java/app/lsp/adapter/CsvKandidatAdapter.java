/*
 * Lists candidate records in a RecyclerView, one row per list entry, showing the scheme, NRP and
 * name, position, district code and schedule. The adapter keeps the caller's list by reference and
 * reads it by position on each count and bind. The view holder resolves its five text views once
 * when the row is inflated, so binding only sets text.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsCSVKandidat;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class CsvKandidatAdapter extends RecyclerView.Adapter<CsvKandidatAdapter.CsvKandidatViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null, and caller
     * changes show once the RecyclerView is told to refresh.
     */
    public List<ClsCSVKandidat> kandidatList;

    public CsvKandidatAdapter(Context context, List<ClsCSVKandidat> kandidatList) {
        this.kandidatList = kandidatList;
    }

    @Override
    public int getItemCount() {
        return kandidatList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CsvKandidatViewHolder holder, final int position) {
        holder.skemaText.setText(kandidatList.get(position).getSkema_welneza());
        // NRP and name share one view joined by " | ", so NRP 1234 and name A give "1234 | A".
        holder.nrpNamaText.setText(kandidatList.get(position).getNrp() + " | " +
                kandidatList.get(position).getNama());
        holder.jabatanText.setText(kandidatList.get(position).getPosisi());
        holder.distrikText.setText(kandidatList.get(position).getDstrct_code());
        holder.jadwalText.setText(kandidatList.get(position).getJadwal());
    }

    @NonNull
    @Override
    public CsvKandidatViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_csv_kandidat, parent, false);
        return new CsvKandidatViewHolder(view);
    }

    public class CsvKandidatViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder so that each rebind of a recycled row skips the view searches.
         */
        public TextView skemaText, nrpNamaText, jabatanText, distrikText, jadwalText;

        public CsvKandidatViewHolder(@NonNull View itemView) {
            super(itemView);
            skemaText = itemView.findViewById(R.id.tv_skema_welneza);
            nrpNamaText = itemView.findViewById(R.id.tv_nrp_nama);
            jabatanText = itemView.findViewById(R.id.tv_jabatan);
            distrikText = itemView.findViewById(R.id.tv_distrik);
            jadwalText = itemView.findViewById(R.id.tv_jadwal);
        }
    }
}
