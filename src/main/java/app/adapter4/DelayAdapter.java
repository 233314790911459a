/*
 * RecyclerView adapter for a selectable list of delay codes. Each row shows a code and its
 * description and puts a check icon on the row whose code equals selectedCode. A tap hands the row
 * to AssignmentClickListener, which returns it to the hosting activity. Searching goes through
 * DelayFilter, which narrows displayedItems while allItems keeps the full list.
 */
package app.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.table.tma.tbl_tma_delay;
import com.calnovik.onepama.tma.R;

import java.util.List;

public class DelayAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Unfiltered source list; the filter reads it but never replaces it.
     */
    public List<tbl_tma_delay> allItems;
    /**
     * List that is actually bound to rows and counted by getItemCount; it starts as the same list
     * as allItems and is replaced by DelayFilter.publishResults.
     */
    public List<tbl_tma_delay> displayedItems;
    public String selectedCode;

    public DelayAdapter(Context context, List<tbl_tma_delay> items, String selectedCode) {
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.selectedCode = selectedCode;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;

        tbl_tma_delay item = displayedItems.get(position);

        row.titleText.setText(item.delaycode);
        row.descText.setText(item.delaydesc);

        // Visibility is set on every branch because holders are recycled, and a holder that showed
        // the check for an earlier item would otherwise keep it. An empty or null selectedCode
        // hides every check.
        if (TextUtils.isEmpty(selectedCode)) {
            row.checkIcon.setVisibility(View.GONE);
        } else {
            if (selectedCode.equals(item.delaycode)) {
                row.checkIcon.setVisibility(View.VISIBLE);
            } else {
                row.checkIcon.setVisibility(View.GONE);
            }
        }

        // A new listener is bound on each bind so that a recycled row reports the item it shows
        // now, not the one it was first built for.
        row.container.setOnClickListener(new AssignmentClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_tma_delay, parent, false));
    }

    @Override
    public Filter getFilter() {
        return new DelayFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView titleText, descText;
        public ImageView checkIcon;

        public ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.row_delay_container);
            titleText = v.findViewById(R.id.row_delay_title);
            descText = v.findViewById(R.id.row_delay_desc);
            checkIcon = v.findViewById(R.id.check);
        }
    }
}
