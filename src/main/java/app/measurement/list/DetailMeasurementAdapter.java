/*
 * Shows measurement detail rows in a RecyclerView and narrows them by title through a Filter.
 * allItems keeps the full list and visibleItems holds the rows on screen; both start as the list
 * passed in, and every count, bind and click reads visibleItems. DetailMeasurementFilter builds
 * its result on the Filter's worker thread in performFiltering, then swaps it into visibleItems in
 * publishResults and rebinds every row. Each bound row gets a FormDetailClickListener holding this
 * adapter and the row position, which opens the detail form for that visible item.
 */
package app.measurement.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsDetailMeasurement;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailMeasurementAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public List<ClsDetailMeasurement> allItems;
    public List<ClsDetailMeasurement> visibleItems;
    /**
     * When true, every row is drawn as fully filled whatever its own counts are; see
     * onBindViewHolder.
     */
    public Boolean allFilled;
    /**
     * Not shown in the rows; FormDetailClickListener passes it on when a row is clicked.
     */
    public String header;

    /**
     * The same list object backs both allItems and visibleItems until a non-empty filter result
     * gives visibleItems a new list.
     */
    public DetailMeasurementAdapter(Context context, List<ClsDetailMeasurement> listDetailMeasurement, String header, Boolean allFilled) {
        this.visibleItems = listDetailMeasurement;
        this.allItems = listDetailMeasurement;
        this.context = context;
        this.header = header;
        this.allFilled = allFilled;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made on each call; it keeps no lists of its own and reads and
        // writes the adapter's fields directly.
        return new DetailMeasurementFilter(this);
    }

    public static class DetailMeasurementFilter extends Filter {

        public final DetailMeasurementAdapter adapter;

        public DetailMeasurementFilter(DetailMeasurementAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // charSequence must be non-null, since toString is called on it directly.
            String filterPattern = charSequence.toString();
            List<ClsDetailMeasurement> result;
            // An empty pattern hands back the very list in allItems, not a copy, so visibleItems
            // and allItems become the same object again.
            if (filterPattern.isEmpty()) {
                // The result is held locally; visibleItems is assigned only in publishResults,
                // right before notifyDataSetChanged runs.
                result = adapter.allItems;
            } else {
                // Case-insensitive substring match on the title that keeps the order of allItems;
                // for example, the pattern "oIL" keeps a title "Engine Oil" and drops "Hydraulic".
                ArrayList<ClsDetailMeasurement> detail = new ArrayList<>();
                for (ClsDetailMeasurement data : adapter.allItems) {
                    if (data.getTitle().toLowerCase().contains(filterPattern.toLowerCase())) {
                        detail.add(data);
                    }
                }
                result = detail;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Runs on the UI thread; notifyDataSetChanged rebinds all rows, which also gives every
            // row a new click listener holding its position in the filtered list.
            adapter.visibleItems = (ArrayList<ClsDetailMeasurement>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the five row views once, when the row is inflated, so binding only sets their
     * contents.
     */
    public static class DetailMeasurementViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subFillStatusView;
        public final TextView filledDataView;
        public final ImageView subFillStatusImage;
        public final ImageView fillStatusImage;

        public DetailMeasurementViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            subFillStatusView = itemView.findViewById(R.id.tv_sub_fill_status);
            filledDataView = itemView.findViewById(R.id.tv_filled_data);
            subFillStatusImage = itemView.findViewById(R.id.img_sub_fill_status);
            fillStatusImage = itemView.findViewById(R.id.img_fill_status);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView hands a holder
        // back only to the position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so the id of a given item changes when filtering moves it to
        // another position.
        return position;
    }
    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DetailMeasurementViewHolder viewHolder = (DetailMeasurementViewHolder) holder;

        viewHolder.titleView.setText(visibleItems.get(position).getTitle());
        // With allFilled set, the counter shows the total over itself; for example, a total of 5
        // gives "5/5", whatever the item's filled count is.
        if (allFilled) {
            viewHolder.subFillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_yes));
            viewHolder.fillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_yes));
            viewHolder.subFillStatusView.setText("Data sudah diisi");
            viewHolder.subFillStatusView.setTextColor(Color.parseColor("#00A611"));
            viewHolder.filledDataView.setText(MessageFormat.format("{0}/{1}", visibleItems.get(position).getTotal_data(), visibleItems.get(position).getTotal_data()));
        } else {
            // Three cases compare filled with total: 0 gives the not-filled icons (even when total
            // is also 0), any other count that differs from total, including one above it, gives
            // the partial icons, and a count equal to total gives the ic_yes icons. A negative
            // count matches none of them and leaves the icons and status text as they were.
            if (visibleItems.get(position).getFilled_data() == 0) {
                viewHolder.subFillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_not_filled));
                viewHolder.fillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_not_filled));
                viewHolder.subFillStatusView.setText("Data belum diisi");
                viewHolder.subFillStatusView.setTextColor(Color.parseColor("#F90F0F"));
            } else if (visibleItems.get(position).getFilled_data() > 0 && visibleItems.get(position).getFilled_data() != visibleItems.get(position).getTotal_data()) {
                viewHolder.subFillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_partial_filled));
                viewHolder.fillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_partial_filled));
                viewHolder.subFillStatusView.setText("Sebagian data belum diisi");
                viewHolder.subFillStatusView.setTextColor(Color.parseColor("#FF6B00"));
            } else if (visibleItems.get(position).getFilled_data() == visibleItems.get(position).getTotal_data()){
                viewHolder.subFillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_yes));
                viewHolder.fillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_yes));
                viewHolder.subFillStatusView.setText("Data sudah diisi");
                viewHolder.subFillStatusView.setTextColor(Color.parseColor("#00A611"));
            }
            // Shows filled over total; for example, 3 of 5 gives "3/5".
            viewHolder.filledDataView.setText(MessageFormat.format("{0}/{1}", visibleItems.get(position).getFilled_data(), visibleItems.get(position).getTotal_data()));
        }

        // The listener captures this bind's position; the filter's swap of visibleItems is always
        // followed by notifyDataSetChanged, which rebinds the row and renews it.
        viewHolder.itemView.setOnClickListener(new FormDetailClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_detail_measurement, parent, false);
        return new DetailMeasurementAdapter.DetailMeasurementViewHolder(view);
    }

}
