/*
 * Shows start/stop summary records in a RecyclerView, one row per record, and lets a text search
 * narrow the rows. The adapter keeps two list references: allItems is the full source and
 * displayedItems is what rows are bound from and counted by. Both point at the same list until
 * SummaryStartStopFilter replaces displayedItems with its result and calls notifyDataSetChanged.
 * Each bind reads the record at the row's position from displayedItems, reformats its timestamps,
 * turns getTerencana into one of two labels, and gives the row a SummaryClickListener built from
 * this adapter and the position.
 */
package app.highrisk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStop;
import com.calnovik.onepama.monitor_daily_plan_high_risk.R;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.List;

public class SummaryStartStopAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Rows are bound from this list and getItemCount reads its size; the filter reassigns it, so
     * after a search it can be a different list from allItems.
     */
    public List<ClsSummaryStartStop> displayedItems;
    /**
     * Source list for every search; nothing here reassigns it, so an empty search brings back the
     * full set.
     */
    public List<ClsSummaryStartStop> allItems;
    Context context;

    /**
     * Both lists start as the same reference to summary, so the caller's list is shown unfiltered
     * until a search runs.
     */
    public SummaryStartStopAdapter(Context context, List<ClsSummaryStartStop> summary) {
        this.context = context;
        this.displayedItems = summary;
        this.allItems = summary;
    }

    /**
     * Looks up the row's views once per inflated row, so each later bind only sets text and
     * visibility.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNo, tvLokasiHr, tvDistrik, tvLastStatus, tvLastStatusTime, tvActivity, tvSubLokasi, tvStartDate, tvStopDate, tvTerencana;
        LinearLayout lnrItem;
        View vBody;

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvLokasiHr = itemView.findViewById(R.id.tv_lokasi_hr);
            tvDistrik = itemView.findViewById(R.id.tv_distrik);
            tvLastStatus = itemView.findViewById(R.id.tv_last_status);
            tvLastStatusTime = itemView.findViewById(R.id.tv_last_status_time);
            tvLastStatusTime = itemView.findViewById(R.id.tv_last_status_time);
            tvActivity = itemView.findViewById(R.id.tv_activity);
            tvSubLokasi = itemView.findViewById(R.id.tv_sub_lokasi);
            tvStartDate = itemView.findViewById(R.id.tv_start_plan);
            tvStartDate = itemView.findViewById(R.id.tv_start_plan);
            tvStopDate = itemView.findViewById(R.id.tv_stop_plan);
            tvTerencana = itemView.findViewById(R.id.tv_terencana);
            vBody = itemView.findViewById(R.id.v_body);
            lnrItem = itemView.findViewById(R.id.lnr_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_summary_start_stop,
                viewGroup, false);
        return new SummaryViewHolder(view);
    }

    /**
     * The number shown is position plus one, so rows renumber after filtering instead of keeping
     * the record's first number. Timestamps are parsed as yyyy-MM-dd'T'HH:mm:ss; the last-status
     * time keeps its clock part, while the start and stop dates are cut to dd/MM/yyyy.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        ((SummaryViewHolder) viewHolder).tvNo.setText(String.valueOf(i + 1));
        ((SummaryViewHolder) viewHolder).tvLokasiHr.setText(ApiContainer.nullToBlank(displayedItems.get(i).getLokasi_hr()));
        ((SummaryViewHolder) viewHolder).tvDistrik.setText(ApiContainer.nullToBlank(displayedItems.get(i).getDistrik()));
        ((SummaryViewHolder) viewHolder).tvLastStatus.setText(ApiContainer.nullToBlank(displayedItems.get(i).getLast_status_hr()));
        ((SummaryViewHolder) viewHolder).tvLastStatusTime.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm:ss", displayedItems.get(i).getLast_status_hr_time()));
        ((SummaryViewHolder) viewHolder).tvActivity.setText(ApiContainer.nullToBlank(displayedItems.get(i).getActivity()));
        ((SummaryViewHolder) viewHolder).tvSubLokasi.setText(ApiContainer.nullToBlank(displayedItems.get(i).getLokasi_pelaksanaan()));
        ((SummaryViewHolder) viewHolder).tvStartDate.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", displayedItems.get(i).getStart_date()));
        ((SummaryViewHolder) viewHolder).tvStopDate.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", displayedItems.get(i).getStop_date()));

        // nullToBlank feeds the comparison a string for a missing value, and equalsIgnoreCase
        // accepts yes, YES or Yes; any other value gets the second label.
        if (ApiContainer.nullToBlank(displayedItems.get(i).getTerencana()).equalsIgnoreCase("Yes")) {
            ((SummaryViewHolder) viewHolder).tvTerencana.setText("Terencana");
        } else {
            ((SummaryViewHolder) viewHolder).tvTerencana.setText("Tidak Terencana");
        }

        // vBody appears only under the last row: with 5 items, position 4 gives 4 + 1 == 5 and
        // shows it. Both branches set visibility because recycled rows keep their last state.
        if (displayedItems.size() == i + 1) {
            ((SummaryViewHolder) viewHolder).vBody.setVisibility(View.VISIBLE);
        } else {
            ((SummaryViewHolder) viewHolder).vBody.setVisibility(View.GONE);
        }

        ((SummaryViewHolder) viewHolder).lnrItem.setOnClickListener(new SummaryClickListener(SummaryStartStopAdapter.this, i));

    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it keeps this adapter and writes its result back into
        // displayedItems.
        Filter filter = new SummaryStartStopFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts displayedItems, so the visible count follows the last search rather than
        // allItems.
        return displayedItems.size();
    }
}
