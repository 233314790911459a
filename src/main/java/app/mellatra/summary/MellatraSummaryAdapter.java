/*
 * Shows unit status summaries in a RecyclerView: unit id, "NRP - name", location, description,
 * report time and a status coloured by its value. summaries holds the full list and
 * filteredSummaries the one on screen. MellatraSummaryFilter replaces filteredSummaries and calls
 * notifyDataSetChanged. context is kept for the colour lookups made while binding.
 */
package app.mellatra.summary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.mellatra.model.ClsMellatraSummary;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MellatraSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsMellatraSummary> summaries;
    public List<ClsMellatraSummary> filteredSummaries;

    public MellatraSummaryAdapter(Context context, List<ClsMellatraSummary> summaries) {
        this.context = context;
        this.summaries = summaries;
        // Both fields share one list until a filter result is published, so every summary shows at
        // first.
        this.filteredSummaries = summaries;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter; the filter reads summaries and
        // writes filteredSummaries.
        return new MellatraSummaryFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (filteredSummaries != null) {
            return filteredSummaries.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MellatraSummaryViewHolder.
        MellatraSummaryViewHolder h = (MellatraSummaryViewHolder) holder;

        h.unitText.setText(filteredSummaries.get(position).getMobileid());
        // The two values are joined with " - ", for example "12345 - Name"; a missing part prints
        // as "null".
        h.operatorText.setText(filteredSummaries.get(position).getNrp()+" - "+filteredSummaries.get(position).getNama());
        h.locationText.setText(filteredSummaries.get(position).getLokasi());
        h.descriptionText.setText(filteredSummaries.get(position).getDeskripsi());
        h.reportTimeText.setText(filteredSummaries.get(position).getReporttime());
        h.statusText.setText(filteredSummaries.get(position).getStatus());

        // Matching is exact and case-sensitive. "Ready" gets color_hijau, "Standby" or "Delay" get
        // color_kuning, and any other value, even "ready", gets color_merah. Every branch sets a
        // colour, so a recycled holder never keeps the colour of its previous row.
        if(filteredSummaries.get(position).getStatus().equals("Ready")){
            ViewUtils.setTextViewColor(context, R.color.color_hijau, h.statusText);
        }else if(filteredSummaries.get(position).getStatus().equals("Standby") || filteredSummaries.get(position).getStatus().equals("Delay")){
            ViewUtils.setTextViewColor(context, R.color.color_kuning, h.statusText);
        }else{
            ViewUtils.setTextViewColor(context, R.color.color_merah, h.statusText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one holder type is made, so the cast in onBindViewHolder always holds.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_mellatra_summary, parent, false);
        return new MellatraSummaryViewHolder(itemView);
    }

    public class MellatraSummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText, operatorText, locationText, descriptionText, reportTimeText, statusText;

        public MellatraSummaryViewHolder(View itemView) {
            super(itemView);

            unitText = itemView.findViewById(R.id.txt_unit);
            operatorText = itemView.findViewById(R.id.txt_operator);
            locationText = itemView.findViewById(R.id.txt_lokasi);
            descriptionText = itemView.findViewById(R.id.txt_deskripsi);

            statusText = itemView.findViewById(R.id.txt_status);
            reportTimeText = itemView.findViewById(R.id.txt_reporttime);

            View v_body = itemView.findViewById(R.id.v_body);
        }
    }
}
