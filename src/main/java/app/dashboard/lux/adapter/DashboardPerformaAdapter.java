/*
 * Binds ClsDashboardPerforma rows to the rv_dashboard_performa layout and filters them by position
 * name, in the same way as the hourly adapter. Both constructors store the context and use the
 * given list as both items and filteredItems. The filter searches filteredItems and publishes its
 * matches into items, which getItemCount, onBindViewHolder and the click listener read. Tapping a
 * row opens the hourly dashboard for that row through HourlyDetailClickListener, which uses the
 * stored context.
 */
package app.dashboard.lux.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.lux.model.ClsDashboardPerforma;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardPerformaAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Read by HourlyDetailClickListener to build the DashboardHourly intent and start it.
     */
    public Context context;
    /**
     * The list currently shown; publishResults replaces it with each filter result, and click
     * listeners index into it when tapped.
     */
    public List<ClsDashboardPerforma> items;
    /**
     * The list every search runs against; it starts as the same reference as items and is not
     * reassigned here.
     */
    public List<ClsDashboardPerforma> filteredItems;

    /**
     * Most recent row view inflated by onCreateViewHolder; each call overwrites it.
     */
    public View inflatedView;

    /**
     * Calls ViewUtils.createDates first; the activity and listener arguments are ignored.
     */
    public DashboardPerformaAdapter(Context context, List<ClsDashboardPerforma> items, String activity, OnPerformaListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter bound to this adapter on each call; publishResults runs on the UI
        // thread.
        return new PerformaFilter(this);
    }

    public class PerformaFilter extends Filter {
        DashboardPerformaAdapter adapter;

        public PerformaFilter(DashboardPerformaAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Runs on the filter's worker thread; adapter.items is only assigned in publishResults.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint would throw here, on the worker thread.
            String charString = constraint.toString();
            List<ClsDashboardPerforma> result;
            if (charString.isEmpty()) {
                // Empty text returns the unfiltered list itself, not a copy.
                result = adapter.filteredItems;
            } else {
                // Case-insensitive substring match on posname that keeps the original order. For
                // example, the query "pos a" matches "POS A1". A null or empty posname never
                // matches a non-empty query.
                ArrayList<ClsDashboardPerforma> filteredList = new ArrayList<>();
                for (ClsDashboardPerforma cls : adapter.filteredItems) {
                    if(!TextUtils.isEmpty(cls.getPosname())){
                        if(cls.getPosname().toLowerCase().contains(charString.toLowerCase())) filteredList.add(cls);
                    }else {
                        if(cls.getPosname() != null && (cls.getPosname().toLowerCase().contains(charString.toLowerCase())
                                || cls.getPosname().toLowerCase().contains(charString.toLowerCase()))) filteredList.add(cls);
                    }
                }

                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the matches and redraws all rows; filteredItems stays the full list for
            // later searches.
            adapter.items = (ArrayList<ClsDashboardPerforma>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind forces all summary, wo-start, segment, grade, line-length, road-name and
        // avg-grade views VISIBLE, so recycled holders never keep an earlier hidden state.
        PerformaViewHolder h = (PerformaViewHolder) holder;
        h.roadNameSummary.setVisibility(View.VISIBLE);
        h.woStartLabel.setVisibility(View.VISIBLE);
        h.woStartValue.setVisibility(View.VISIBLE);
        h.woStartDot.setVisibility(View.VISIBLE);

        h.segmentLabel.setVisibility(View.VISIBLE);
        h.segmentValue.setVisibility(View.VISIBLE);
        h.segmentDot.setVisibility(View.VISIBLE);

        h.gradeLabel.setVisibility(View.VISIBLE);
        h.gradeValue.setVisibility(View.VISIBLE);
        h.gradeDot.setVisibility(View.VISIBLE);

        h.lineLengthDot.setVisibility(View.VISIBLE);
        h.lineLengthLabel.setVisibility(View.VISIBLE);
        h.lineLengthValue.setVisibility(View.VISIBLE);

        h.avgGradeValue.setVisibility(View.VISIBLE);
        h.roadNameValue.setVisibility(View.VISIBLE);
        h.avgGradeLabel.setVisibility(View.VISIBLE);
        h.roadNameLabel.setVisibility(View.VISIBLE);
        h.avgGradeDot.setVisibility(View.VISIBLE);
        h.roadNameDot.setVisibility(View.VISIBLE);

        // View names differ from the getters they show: segmentValue gets posname, lineLengthValue
        // gets no_tl, roadNameValue gets jarak, avgGradeValue gets lux and gradeValue gets
        // avg_lux.
        h.segmentValue.setText(items.get(position).getPosname());
        h.lineLengthValue.setText(items.get(position).getNo_tl());
        h.roadNameValue.setText(items.get(position).getJarak());
        h.avgGradeValue.setText(items.get(position).getLux());
        h.gradeValue.setText(items.get(position).getAvg_lux());
        h.roadNameSummary.setText(items.get(position).getUnit());
        // ach_lux is shown with a percent sign appended by string concatenation, e.g. "85.5"
        // becomes "85.5%".
        h.woStartValue.setText(items.get(position).getAch_lux() + "%");

        // The bound position is captured, but the row is looked up only on click, so the click
        // follows whatever items holds at that moment.
        h.rootLayout.setOnClickListener(new HourlyDetailClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row is also stored in inflatedView, replacing the previous one.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_performa, parent, false);
        return new PerformaViewHolder(inflatedView);
    }

    /**
     * Same setup as the four-argument constructor, without the unused arguments.
     */
    public DashboardPerformaAdapter(Context context, List<ClsDashboardPerforma> items) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }


    /**
     * Holds a row's views, looked up by id once per holder.
     */
    public class PerformaViewHolder extends RecyclerView.ViewHolder {
        public TextView roadNameSummary;
        public TextView gradeLabel;
        public TextView gradeValue;
        public TextView gradeDot;
        public TextView segmentLabel;
        public TextView segmentValue;
        public TextView segmentDot;
        public TextView lineLengthLabel;
        public TextView lineLengthValue;
        public TextView lineLengthDot;
        public TextView roadNameLabel;
        public TextView roadNameDot;
        public TextView roadNameValue;
        public TextView avgGradeLabel;
        public TextView avgGradeDot;
        public TextView avgGradeValue;
        public TextView woStartLabel;
        public TextView woStartValue;
        public TextView woStartDot;
        public LinearLayout rootLayout;

        /**
         * The indicator views, the time dot and the context are read into locals and then dropped;
         * only the fields are used when binding.
         */
        public PerformaViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            View greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            View redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            View yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);
            lineLengthLabel = itemView.findViewById(R.id.ftxt_linelength);
            lineLengthValue = itemView.findViewById(R.id.txt_linelength);
            lineLengthDot = itemView.findViewById(R.id.titiklinelength);
            TextView timeDot = itemView.findViewById(R.id.titiktanggal);
            timeDot = itemView.findViewById(R.id.titiktanggal);
            roadNameDot = itemView.findViewById(R.id.titiknamajalan);
            segmentLabel = itemView.findViewById(R.id.ftxt_segmentjalan);
            segmentValue = itemView.findViewById(R.id.txt_segmentjalan);
            segmentDot = itemView.findViewById(R.id.titiksegmentjalan);
            avgGradeDot = itemView.findViewById(R.id.titikavggrade);
            gradeDot = itemView.findViewById(R.id.titikgrade);
            gradeLabel = itemView.findViewById(R.id.ftxt_grade);
            gradeValue = itemView.findViewById(R.id.txt_grade);
            timeDot = itemView.findViewById(R.id.titiktime);
            roadNameValue = itemView.findViewById(R.id.txt_namajalan);
            avgGradeValue = itemView.findViewById(R.id.txt_avggrade);
            roadNameLabel = itemView.findViewById(R.id.ftxt_namajalan);
            avgGradeLabel = itemView.findViewById(R.id.ftxt_avggrade);
            rootLayout = itemView.findViewById(R.id.rv_master);
            roadNameSummary = itemView.findViewById(R.id.txt_snamajalan);
            woStartLabel = itemView.findViewById(R.id.ftxt_wostart);
            woStartValue = itemView.findViewById(R.id.txt_wostart);
            woStartDot = itemView.findViewById(R.id.titikwostart);
        }
    }

    /**
     * Declares no methods and is never called here.
     */
    public interface OnPerformaListener {
    }
}
