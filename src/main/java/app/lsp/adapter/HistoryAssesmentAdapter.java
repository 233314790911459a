/*
 * Lists assessment history entries as cards with the district, NRP and name, scheme title, planned
 * and actual dates, assessor and status. The role passed in is kept on the adapter and read by
 * HistoryClickListener. One list therefore serves both roles, while the card tap leads to a
 * different screen for each role.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsHistoryAssesment;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class HistoryAssesmentAdapter extends RecyclerView.Adapter<HistoryAssesmentAdapter.HistoryAssesmentViewHolder>{
    public List<ClsHistoryAssesment> items;
    public Context context;
    /**
     * Read only when a card is tapped: 0 leads to StatusRegistrasi, any other value to
     * AssesmentMandiriCek.
     */
    public int userRole;

    public HistoryAssesmentAdapter(Context context, List<ClsHistoryAssesment> items, int userRole) {
        this.items = items;
        this.context = context;
        this.userRole = userRole;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAssesmentViewHolder holder, int position) {
        // Joined with " | ", so district D1, NRP 123 and name N show as "D1 | 123 | N"; null parts
        // print as "null".
        holder.nrpNameText.setText(items.get(position).getDstrct_code() + " | " + items.get(position).getNrp() + " | " + items.get(position).getNama());
        holder.titleText.setText(items.get(position).getJudul_skema());
        holder.planText.setText(items.get(position).getPlan_jadwal());
        holder.actualText.setText(items.get(position).getAktual_welneza());
        holder.asesorText.setText(items.get(position).getAsesor());
        holder.statusText.setText(items.get(position).getStatus_desc());
        // The whole card is the tap target; the listener keeps the position from this bind and
        // looks the item up in items when tapped.
        holder.cardView.setOnClickListener(new HistoryClickListener(this, position));
    }

    @NonNull
    @Override
    public HistoryAssesmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_history_assesment, parent, false);
        return new HistoryAssesmentViewHolder(view);
    }

    /**
     * Holds the six text views and the card, found once per inflated row, so binding does no view
     * lookups.
     */
    public class HistoryAssesmentViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText,
                titleText,
                planText,
                actualText,
                asesorText,
                statusText;
        public CardView cardView;

        public HistoryAssesmentViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            titleText = itemView.findViewById(R.id.tv_judul_welneza);
            planText = itemView.findViewById(R.id.tv_tanggal_planning);
            actualText = itemView.findViewById(R.id.tv_tanggal_aktual);
            asesorText = itemView.findViewById(R.id.tv_nama_asesor);
            statusText = itemView.findViewById(R.id.tv_status_assesmen);
            cardView = itemView.findViewById(R.id.cv_header);
        }
    }
}
