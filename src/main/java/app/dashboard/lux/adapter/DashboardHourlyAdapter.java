/*
 * Binds ClsDashboardHourly rows to the rv_dashboard_hourly layout in a RecyclerView and filters
 * them by position name. Both constructors store the given list as both items and filteredItems.
 * getItemCount and onBindViewHolder read items, while the filter searches filteredItems and, on
 * publish, replaces items with the matches, so an empty query hands back the unfiltered list. The
 * context, activity string and listener arguments are not stored, and row clicks go to a listener
 * whose onClick is empty.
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
import com.calnovik.general.mtbu.lux.model.ClsDashboardHourly;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardHourlyAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list the RecyclerView shows; publishResults replaces it with each filter result, so its
     * size can change between filter runs.
     */
    public List<ClsDashboardHourly> items;
    /**
     * The list every search runs against; the constructors set it to the same reference as items,
     * and nothing here reassigns it afterwards.
     */
    public List<ClsDashboardHourly> filteredItems;

    /**
     * Most recent row view inflated by onCreateViewHolder; each call overwrites it.
     */
    public View inflatedView;

    /**
     * Calls ViewUtils.createDates first; the context, activity and listener arguments are ignored,
     * so this builds the same adapter as the two-argument constructor.
     */
    public DashboardHourlyAdapter(Context context, List<ClsDashboardHourly> items, String activity, OnHourlyListener listener) {
        ViewUtils.createDates();
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter bound to this adapter on each call; Filter runs performFiltering
        // off the UI thread and publishResults on it.
        return new HourlyFilter(this);
    }

    public class HourlyFilter extends Filter {
        DashboardHourlyAdapter adapter;

        public HourlyFilter(DashboardHourlyAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Runs on the filter's worker thread and only builds the result; publishResults assigns
         * adapter.items on the UI thread.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint would throw here, on the worker thread.
            String charString = constraint.toString();
            List<ClsDashboardHourly> result;
            if (charString.isEmpty()) {
                // Empty text returns the unfiltered list itself, not a copy.
                result = adapter.filteredItems;
            } else {
                // Matching is a case-insensitive substring test on posname that keeps the original
                // row order. For example, the query "gate" matches "North GATE 2". A row with a
                // null or empty posname never matches a non-empty query.
                ArrayList<ClsDashboardHourly> filteredList = new ArrayList<>();
                for (ClsDashboardHourly cls : adapter.filteredItems) {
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
            // Swaps in the matches and redraws all rows; filteredItems is left untouched, so the
            // next search still starts from the full list.
            adapter.items = (ArrayList<ClsDashboardHourly>) results.values;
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
        // Each bind forces every label, dot and value VISIBLE, so a recycled holder shows all
        // fields whatever its earlier state.
        HourlyViewHolder h = (HourlyViewHolder) holder;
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

        // Each row is looked up by position in items, so it follows the current filter result.
        // View names differ from the getters they show: lineLengthValue gets jarak, gradeValue
        // gets ach_lux and navgGradeValue gets jam.
        h.lineLengthValue.setText(items.get(position).getJarak());
        h.roadNameValue.setText(items.get(position).getPosname());
        h.avgGradeValue.setText(items.get(position).getAvg_lux());
        h.gradeValue.setText(items.get(position).getAch_lux());
        h.navgGradeValue.setText(items.get(position).getJam());
        h.roadNameSummary.setText(items.get(position).getUnit());


        // The notl and actlux fields are also made visible before no_tl and lux are written.
        h.notlLabel.setVisibility(View.VISIBLE);
        h.notlValue.setVisibility(View.VISIBLE);
        h.notlDot.setVisibility(View.VISIBLE);
        h.actluxLabel.setVisibility(View.VISIBLE);
        h.actluxValue.setVisibility(View.VISIBLE);
        h.actluxDot.setVisibility(View.VISIBLE);

        h.notlValue.setText(items.get(position).getNo_tl());
        h.actluxValue.setText(items.get(position).getLux());

        // A new listener is set on every bind, and its onClick does nothing, so tapping a row has
        // no effect.
        h.rootLayout.setOnClickListener(new EmptyHourlyClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row is also stored in inflatedView, replacing the previous one.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_hourly, parent, false);
        return new HourlyViewHolder(inflatedView);
    }

    /**
     * Same setup as the four-argument constructor, without the unused arguments.
     */
    public DashboardHourlyAdapter(Context context, List<ClsDashboardHourly> items) {
        ViewUtils.createDates();
        this.items = items;
        this.filteredItems = items;
    }


    /**
     * Holds a row's views, looked up by id once per holder so each bind only sets values.
     */
    public class HourlyViewHolder extends RecyclerView.ViewHolder {
        public TextView roadNameSummary;
        public TextView gradeLabel;
        public TextView gradeValue;
        public TextView gradeDot;
        public TextView lineLengthLabel;
        public TextView lineLengthValue;
        public TextView lineLengthDot;
        public TextView roadNameLabel;
        public TextView roadNameDot;
        public TextView roadNameValue;
        public TextView avgGradeLabel;
        public TextView avgGradeDot;
        public TextView avgGradeValue;
        public TextView navgGradeValue;
        public TextView notlLabel;
        public TextView notlValue;
        public TextView notlDot;
        public TextView actluxLabel;
        public TextView actluxValue;
        public TextView actluxDot;
        public LinearLayout rootLayout;

        /**
         * The indicator views, the time and segment dots and the context are read into locals and
         * then dropped; onBindViewHolder uses only the fields.
         */
        public HourlyViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            notlLabel = itemView.findViewById(R.id.ftxt_notl);
            notlDot = itemView.findViewById(R.id.titiknotl);
            notlValue = itemView.findViewById(R.id.txt_notl);
            actluxLabel = itemView.findViewById(R.id.ftxt_actlux);
            actluxDot = itemView.findViewById(R.id.titikactlux);
            actluxValue = itemView.findViewById(R.id.txt_actlux);
            roadNameSummary = itemView.findViewById(R.id.txt_snamajalan);
            View greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            View redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            View yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);
            lineLengthLabel = itemView.findViewById(R.id.ftxt_linelength);
            lineLengthValue = itemView.findViewById(R.id.txt_linelength);
            lineLengthDot = itemView.findViewById(R.id.titiklinelength);
            TextView timeDot = itemView.findViewById(R.id.titiktanggal);
            timeDot = itemView.findViewById(R.id.titiktanggal);
            roadNameDot = itemView.findViewById(R.id.titiknamajalan);
            TextView segmentDot = itemView.findViewById(R.id.titiksegmentjalan);
            avgGradeDot = itemView.findViewById(R.id.titikavggrade);
            gradeDot = itemView.findViewById(R.id.titikgrade);
            gradeLabel = itemView.findViewById(R.id.ftxt_grade);
            gradeValue = itemView.findViewById(R.id.txt_grade);
            timeDot = itemView.findViewById(R.id.titiktime);
            roadNameValue = itemView.findViewById(R.id.txt_namajalan);
            avgGradeValue = itemView.findViewById(R.id.txt_avggrade);
            roadNameLabel = itemView.findViewById(R.id.ftxt_namajalan);
            avgGradeLabel = itemView.findViewById(R.id.ftxt_avggrade);
            navgGradeValue = itemView.findViewById(R.id.txt_navggrade);
            rootLayout = itemView.findViewById(R.id.rv_master);
        }
    }

    /**
     * Declares no methods; callers pass an empty anonymous instance.
     */
    public interface OnHourlyListener {
    }
}
