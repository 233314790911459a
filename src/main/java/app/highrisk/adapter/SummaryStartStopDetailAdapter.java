/*
 * Lists the detail records under a start/stop summary in a RecyclerView, using the same two-list
 * scheme as the summary adapter. allItems holds the full list and displayedItems holds the rows
 * shown. SummaryStartStopDetailFilter swaps displayedItems and triggers a full rebind. Each bind
 * copies the record's fields into the row, numbers it by position, and shows vBody only under the
 * last row.
 */
package app.highrisk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStopDetail;
import com.calnovik.onepama.monitor_daily_plan_high_risk.R;

import app.util.ApiContainer;

import java.util.List;

public class SummaryStartStopDetailAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Bound and counted by the adapter; replaced by the filter's result after each search.
     */
    public List<ClsSummaryStartStopDetail> displayedItems;
    /**
     * Full list that the filter searches and returns unchanged for an empty keyword.
     */
    public List<ClsSummaryStartStopDetail> allItems;

    /**
     * Both lists start as the same summary reference; context is not stored.
     */
    public SummaryStartStopDetailAdapter(Context context, List<ClsSummaryStartStopDetail> summary) {
        this.displayedItems = summary;
        this.allItems = summary;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public class SummaryDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNo, tvKategoriTemuan, tvJenisTemuan, tvSapStatus, tvJamInspeksi, tvNrpPic, tvNamaPic, tvPosisiPic;
        View vBody;

        public SummaryDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvKategoriTemuan = itemView.findViewById(R.id.tv_kategori_temuan);
            tvJenisTemuan = itemView.findViewById(R.id.tv_jenis_temuan);
            tvSapStatus = itemView.findViewById(R.id.tv_status_sap);
            tvJamInspeksi = itemView.findViewById(R.id.tv_jam_inspeksi);
            tvNrpPic = itemView.findViewById(R.id.tv_nrp_pic);
            tvNamaPic = itemView.findViewById(R.id.tv_nama_pic);
            tvPosisiPic = itemView.findViewById(R.id.tv_posisi_pic);
            vBody = itemView.findViewById(R.id.v_body);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_summary_start_stop_detail,
                viewGroup, false);
        return new SummaryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        ((SummaryDetailViewHolder) viewHolder).tvNo.setText(String.valueOf(i + 1));
        ((SummaryDetailViewHolder) viewHolder).tvKategoriTemuan.setText(ApiContainer.nullToBlank(displayedItems.get(i).getTEMUAN_KATEGORI()));
        ((SummaryDetailViewHolder) viewHolder).tvJenisTemuan.setText(ApiContainer.nullToBlank(displayedItems.get(i).getTEMUAN_JENIS()));
        ((SummaryDetailViewHolder) viewHolder).tvSapStatus.setText(ApiContainer.nullToBlank(displayedItems.get(i).getStatus_sap()));
        ((SummaryDetailViewHolder) viewHolder).tvJamInspeksi.setText(ApiContainer.nullToBlank(String.valueOf(displayedItems.get(i).getJam_inspeksi())));
        ((SummaryDetailViewHolder) viewHolder).tvNrpPic.setText(ApiContainer.nullToBlank(displayedItems.get(i).getNrp_pic()));
        ((SummaryDetailViewHolder) viewHolder).tvNamaPic.setText(ApiContainer.nullToBlank(displayedItems.get(i).getName()));
        ((SummaryDetailViewHolder) viewHolder).tvPosisiPic.setText(ApiContainer.nullToBlank(displayedItems.get(i).getPosisi_pic()));

        // Same last-row rule as the summary list: only position size - 1 shows vBody, and every
        // other row hides it explicitly because rows are reused.
        if (displayedItems.size() == i + 1) {
            ((SummaryDetailViewHolder) viewHolder).vBody.setVisibility(View.VISIBLE);
        } else {
            ((SummaryDetailViewHolder) viewHolder).vBody.setVisibility(View.GONE);
        }

    }

    @Override
    public Filter getFilter() {
        // Each call builds a fresh filter bound to this adapter.
        Filter filter = new SummaryStartStopDetailFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        // Follows displayedItems, so the list size tracks the last search.
        return displayedItems.size();
    }
}
