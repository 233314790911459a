/*
 * RecyclerView adapter for picking an assignee. Each row shows the person's name and their nrp
 * with position title, ticks the row whose nrp equals selectedNrp, and binds an
 * AssignmentPickListener for taps. AssignmentFilter narrows displayedItems by name, nrp or
 * position title, while allItems stays the full list.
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

import com.calnovik.onepama.table.tma.tbl_tma_assignment;
import com.calnovik.onepama.tma.R;

import java.util.List;

public class TmaAssignmentAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<tbl_tma_assignment> allItems;
    /**
     * List that is bound and counted; it starts as the same object as allItems and is swapped by
     * AssignmentFilter.publishResults.
     */
    public List<tbl_tma_assignment> displayedItems;
    /**
     * Nrp of the current selection; a null or empty value means no row is ticked.
     */
    public String selectedNrp;

    public TmaAssignmentAdapter(Context context, List<tbl_tma_assignment> items, String selectedNrp) {
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.selectedNrp = selectedNrp;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;

        tbl_tma_assignment item = displayedItems.get(position);

        row.titleText.setText(item.name);

        // ViewUtils.appendTwoToView assembles the description text from nrp, the " - " separator
        // and postitle; a new StringBuilder is started on each bind.
        ViewUtils.appendTwoToView(
                new StringBuilder().append(item.nrp), " - ",
                item.postitle,
                row.descText
        );

        // Both outcomes set visibility explicitly because holders are recycled. The comparison is
        // exact and case-sensitive, so "ab1" does not tick a row whose nrp is "AB1".
        if (TextUtils.isEmpty(selectedNrp)) {
            row.checkIcon.setVisibility(View.GONE);
        } else {
            if (selectedNrp.equals(item.nrp)) {
                row.checkIcon.setVisibility(View.VISIBLE);
            } else {
                row.checkIcon.setVisibility(View.GONE);
            }
        }

        row.container.setOnClickListener(new AssignmentPickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_tma_assignment, parent, false));
    }

    @Override
    public Filter getFilter() {
        return new AssignmentFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView titleText, descText;
        public ImageView checkIcon;

        public ViewHolder(View v) {
            super(v);
            // The row_shift_* views of item_tma_assignment are looked up once per holder, not on
            // every bind.
            container = v.findViewById(R.id.row_shift_container);
            titleText = v.findViewById(R.id.row_shift_title);
            descText = v.findViewById(R.id.row_shift_desc);
            checkIcon = v.findViewById(R.id.check);
        }
    }
}
