/*
 * Shows daily activity rows in a RecyclerView and lets DailyActivityFilter search them. Rows are
 * inflated from item_daily and bound from the items list, and tapping a row's content view opens a
 * review screen through DailyReviewClickListener. The filter reads filteredItems and replaces
 * items, so binding and counting follow the last published result.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class DailyActivityListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    // Currently shown items
    public List<ClsDailyActivity> items;
    // Full, unfiltered items
    public List<ClsDailyActivity> filteredItems;

    public DailyActivityListAdapter(Context context, List<ClsDailyActivity> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list object. They diverge only once a non-empty query
        // publishes a new list.
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call. It holds no state of its own and reads the adapter's
        // lists when it runs.
        return new DailyActivityFilter(this);
    }

    public class DailyActivityViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView namaText;
        public TextView achievementText;
        public TextView activityDateText;

        public View contentView;

        public DailyActivityViewHolder(View itemView) {
            super(itemView);
            nrpText = itemView.findViewById(R.id.txtNRP);
            namaText = itemView.findViewById(R.id.txtNama);
            activityDateText = itemView.findViewById(R.id.txtActivityDate);
            achievementText = itemView.findViewById(R.id.txtAchievment);

            contentView = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_daily, parent, false);
        return new DailyActivityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyActivityViewHolder h = (DailyActivityViewHolder) holder;
        // position indexes items, the same list whose size getItemCount returns.
        ClsDailyActivity item = items.get(position);

        h.nrpText.setText(item.getNRP());
        h.namaText.setText(item.getNAME());
        // The row shows the date converted from the 'T'-separated timestamp pattern to yyyy-MM-dd,
        // while the filter matches the unconverted string.
        h.activityDateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", item.getACTIVITY_DATE()));
        h.achievementText.setText(item.getDAILY_ACHIEVEMENT());

        // A new listener is set on every bind, so a recycled holder opens the item it now shows
        // rather than the one it held before.
        h.contentView.setOnClickListener(new DailyReviewClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




}
