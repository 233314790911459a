/*
 * Shows a list of tbl_cnm_blank records as RecyclerView rows, each with labelled NRP and name,
 * date, solution and problem text plus a cloud icon for its status. onCreateViewHolder inflates
 * the row and ReportViewHolder looks up its views once; onBindViewHolder then fills them for each
 * position and attaches a CnmItemClickListener that receives this adapter and the holder. The
 * adapter keeps the caller's list by reference, so whoever changes that list must notify the
 * adapter.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_cnm_blank;

import static app.text.ViewUtils.inflateLayout;
import static app.text.ViewUtils.newBuilder;

import java.util.List;

public class CnmReportAdapter extends RecyclerView.Adapter<CnmReportAdapter.ReportViewHolder> {

    /**
     * Public so collaborators can read it; getItemCount returns its size, so the list must be set
     * before the RecyclerView asks for rows.
     */
    public List<tbl_cnm_blank> items;

    public Context context;

    public CnmReportAdapter(Context context,List<tbl_cnm_blank> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, final int position) {

        // Each label starts with its prefix from newBuilder, and the parts are appended after it:
        // nrp 1001 with nama X gives "NRP : 1001-X".
        holder.nrpText.setText(newBuilder("NRP : ").append(items.get(position).getNrp()).append("-").append(items.get(position).getNama()).toString());
        holder.dateText.setText(newBuilder("Tanggal : ").append(items.get(position).getTanggal()).toString());
        holder.solutionText.setText(newBuilder("Solusi : ").append(items.get(position).getSolusi_komitmen()).toString());
        holder.problemText.setText(newBuilder("Permasalahan : ").append(items.get(position).getPermasalahan()).toString());

        // The status is read at the holder's adapter position; 1 picks ic_cloud_done2 and every
        // other value, including 0, picks ic_cloud_upload2.
        if (items.get(holder.getAdapterPosition()).getStatus() == 1) {
            holder.statusIcon.setImageResource(R.drawable.ic_cloud_done2);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_cloud_upload2);
        }

        // A fresh listener is set on every bind so a recycled row never keeps the previous item's
        // handler; it gets the holder rather than a fixed index.
        holder.itemView.setOnClickListener(new CnmItemClickListener(
                CnmReportAdapter.this,
                holder));

    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the layout
        // comes from the general module's R.
        final View view = inflateLayout(viewGroup, com.calnovik.onepama.general.R.layout.item_view_cnm_report, viewGroup, false);
        return new ReportViewHolder(view);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView dateText;
        public TextView problemText;
        public TextView solutionText;
        public ImageView statusIcon;


        /**
         * Each child view is found once here, so binding only sets values and does no view
         * lookups.
         */
        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);

            nrpText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nrp);
            dateText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_tanggal);
            problemText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_permasalahan);
            solutionText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_solusi);
            statusIcon = itemView.findViewById(com.calnovik.onepama.general.R.id.iv_status);

        }
    }
}
