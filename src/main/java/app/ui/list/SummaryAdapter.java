/*
 * Shows ClsAlterSummaryBusLV rows by location and filters them by location text. items is what is
 * shown and allItems is the source for every search; both start as the constructor's list. Each
 * bind fills location, bus count and LV count and sets two click listeners: one on the whole row
 * carrying the screen's OnSummaryClickListener and the row's item, and one on the indicator
 * carrying the position. SummaryFilter matches against allItems in performFiltering and replaces
 * items in publishResults, followed by a full refresh.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsAlterSummaryBusLV;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsAlterSummaryBusLV> items, allItems;
    public Context context;
    public String label;
    public OnSummaryClickListener listener;

    /**
     * With this constructor label and listener stay null, and that null listener is what each
     * row's AlterSummaryClickListener receives.
     */
    public SummaryAdapter(Context ctx, List<ClsAlterSummaryBusLV> items) {
        // Both constructors call createDates before any field is set.
        ViewUtils.createDates();
        this.context = ctx;
        this.items = items;
        this.allItems = items;

    }

    public SummaryAdapter(Context ctx, List<ClsAlterSummaryBusLV> items,
                          String label, OnSummaryClickListener listener) {

        ViewUtils.createDates();
        this.context = ctx;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.label = label;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        itemLayout = ViewUtils.inflateLayout(parent, R.layout.rv_summary_alter, parent, false);
        return new SummaryViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
        summaryViewHolder.lokasiText.setText(items.get(position).getLokasi());
        // jml_bus goes into actualText and jml_lv into planText, so the actual and plan columns
        // hold these two counts.
        summaryViewHolder.actualText.setText(items.get(position).getJml_bus());
        summaryViewHolder.planText.setText(items.get(position).getJml_lv());

        ClsAlterSummaryBusLV item = items.get(position);
        // the listener goes on this holder's row view
        summaryViewHolder.itemView.setOnClickListener(new AlterSummaryClickListener(this, listener, item));
        summaryViewHolder.indicatorLayout.setOnClickListener(new SummaryPositionClickListener(this, position));



    }

    /**
     * onCreateViewHolder overwrites this on each inflation, so it refers only to the most recently
     * created row view, not to any particular bound row.
     */
    public View itemLayout;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new SummaryFilter(this);
    }


    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView  lokasiText, actualText, planText;
        public RelativeLayout indicatorLayout;

        public SummaryViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            TextView namaText = itemView.findViewById(R.id.txt_nama);
            lokasiText = itemView.findViewById(R.id.txt_lokasi);
            planText = itemView.findViewById(R.id.txt_plan);
            actualText = itemView.findViewById(R.id.txt_actual);
            TextView presentaseText = itemView.findViewById(R.id.txt_presentase);

            // The indicator is resolved through ViewUtils.findViewsChain over three ids and cast,
            // so the view it returns must be a RelativeLayout.
            indicatorLayout= (RelativeLayout) ViewUtils.findViewsChain(
                    itemView,
                    R.id.v_indicatorhijau,
                    R.id.v_indicatormerah,
                    R.id.rv_master
            );

        }

    }


    /**
     * The row listener that the summary screen hands in; it is passed on to AlterSummaryClickListener.
     */
    public interface OnSummaryClickListener {
        void onItemClick(View view, int position);


    }

    public class SummaryFilter extends Filter {
        private final SummaryAdapter adapter;

        public SummaryFilter(SummaryAdapter adap) {
            super();
            this.adapter = adap;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String queue = constraint.toString();
            List<ClsAlterSummaryBusLV> result;

            // if queue empty
            if (queue.isEmpty()) {
                // An empty query restores every row by handing back allItems itself.
                result = adapter.allItems;
            } else {
                List<ClsAlterSummaryBusLV> filteredList = new ArrayList<>();
                for (ClsAlterSummaryBusLV summ : adapter.allItems) {
                    // Both sides of this test check the same field, so in effect only lokasi is
                    // tested. If it is empty or null, the else branch checks for null before
                    // calling getLokasi().toLowerCase().
                    if (!TextUtils.isEmpty(summ.getLokasi()) &&
                            !TextUtils.isEmpty(summ.getLokasi()) ) {
                        // A case-insensitive substring test, so query "pit" matches lokasi
                        // "PIT-2".
                        if (summ.getLokasi().toLowerCase().contains(queue.toLowerCase())
                                ||summ.getLokasi().toLowerCase().contains(queue.toLowerCase())
                        ) {
                            filteredList.add(summ);
                        }
                    } else {
                        if (summ.getLokasi() != null && summ.getLokasi().toLowerCase().contains(queue.toLowerCase())) {
                            filteredList.add(summ);
                        }
                    }
                }
                // result now refers to a new list, and allItems is left as it was.
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the full refresh rebinds every row, giving each indicator
            // listener a position in the new list.
            adapter.items = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
