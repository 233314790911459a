/*
 * Shows additional-activity records as a RecyclerView list that a text filter can narrow. The
 * adapter keeps two list references: originalItems, the full set handed to the constructor, and
 * displayedItems, which ActivityFilter replaces with its result before calling
 * notifyDataSetChanged. Each bound row gets an ActivityItemClick that reads its record by position
 * from displayedItems, so rows and click targets follow whatever list the last filter published.
 */
package app.backlog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>  implements Filterable {

    /**
     * Used to resolve status colors while binding, and by ActivityItemClick to start the next
     * screen.
     */
    public Context context;

    /**
     * Rows are built from this list and its size is the item count; ActivityFilter.publishResults
     * replaces it as a whole.
     */
    public List<tbl_t_plant_additional_activity> displayedItems;

    /**
     * Starts as the same list object as displayedItems and is the source that every filter pass
     * searches, so narrowing the view never drops records from it.
     */
    public List<tbl_t_plant_additional_activity> originalItems;

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; the filter holds only a reference back to this
        // adapter.
        return new ActivityFilter(this);
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout header;
        public TextView headerText, bodyText, statusText;
        public ImageView indicator;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.lnr_header);
            headerText = itemView.findViewById(R.id.tv_header);
            bodyText = itemView.findViewById(R.id.tv_body);
            statusText = itemView.findViewById(R.id.tv_status);
            indicator = itemView.findViewById(R.id.img_indicator);
        }
    }

    public ActivityAdapter(
            Context context,
            List<tbl_t_plant_additional_activity> displayedItems) {
        this.displayedItems = displayedItems;
        originalItems = displayedItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = ViewUtils.<View>inflateLayout(
                viewGroup, R.layout.rv_backlogfui, viewGroup, false);

        return new ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder viewHolder, int i) {
        viewHolder.headerText.setText(displayedItems.get(i).getActivity());
        viewHolder.bodyText.setText(ViewUtils.newBuilder("")
                .append(displayedItems.get(i).getWr())
                .append("")
                .append(displayedItems.get(i).getWo())
                .toString());

        // The listener keeps the position from bind time, so the row must be rebound after the
        // list changes (notifyDataSetChanged does this) for a click to open the matching record.
        viewHolder.header.setOnClickListener(new ActivityItemClick(this, i));

        // Submit codes below 3 get the red warning icon and color. Codes of 3 and above get green
        // text showing the modifying user and the check icon. For example, code 2 is shown red and
        // code 3 green.
        if(displayedItems.get(i).getSubmit_code()<3) {
            viewHolder.indicator.setImageResource(R.drawable.ic_warning2);
            viewHolder.statusText.setText("");
            ViewUtils.setTextViewColor(context, R.color.color_merah, viewHolder.statusText);
        } else {
            ViewUtils.setTextViewColor(context, R.color.color_hijau, viewHolder.statusText);
            viewHolder.statusText.setText(displayedItems.get(i).getModified_by());
            viewHolder.indicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
        }
    }
}
