/*
 * Shows routing report entries as rows with a status code, date, process and close status. The
 * public list starts empty, and getItemCount and binding read it directly, so callers fill or
 * replace it and then refresh the RecyclerView. The view holder resolves its four text views once
 * per inflated row.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsReportRouting;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

public class ReportRoutingAdapter extends RecyclerView.Adapter<ReportRoutingAdapter.ReportRoutingViewHolder> {

    /**
     * Starts as an empty list, so the adapter shows zero rows until a caller fills it.
     */
    public List<ClsReportRouting.DataProse> dataList = new ArrayList<>();

    public ReportRoutingAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRoutingViewHolder holder, final int position) {
        holder.kodeText.setText(dataList.get(position).getStatus_code());
        // Appending to a StringBuilder turns the date into text whatever its type; a null
        // reference becomes "null".
        holder.dateText.setText(new StringBuilder("").append(dataList.get(position).getStatus_date()).toString());
        holder.prosesText.setText(dataList.get(position).getProcess());
        holder.statusText.setText(dataList.get(position).getIs_close());
    }

    @NonNull
    @Override
    public ReportRoutingViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Each row uses the report header item layout; the holder below looks up its four views in
        // it.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_report_header, parent, false);
        return new ReportRoutingViewHolder(view);
    }

    public class ReportRoutingViewHolder extends RecyclerView.ViewHolder {

        public TextView kodeText, prosesText, dateText, statusText;

        public ReportRoutingViewHolder(@NonNull View itemView) {
            super(itemView);
            kodeText = itemView.findViewById(R.id.tv_kode);
            prosesText = itemView.findViewById(R.id.tv_proses);
            dateText = itemView.findViewById(R.id.tv_date);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
