/*
 * Binds center points to rows that show their location, and supplies the filter that narrows them.
 * It keeps two lists: allItems is the full source and displayedItems is what the rows show. Both
 * start as the same list. CenterPointFilter only ever replaces displayedItems, so allItems stays
 * whole for the next search.
 */
package app.centerpoint.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class CenterPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ClsCenterpointPM> allItems;
    public List<ClsCenterpointPM> displayedItems;
    public Context context;

    public class CenterPointViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView locationText;
        public CenterPointViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_master);
            locationText = itemView.findViewById(R.id.tv_center_point);
        }
    }

    public CenterPointAdapter(Context context, List<ClsCenterpointPM> items){
        displayedItems = items;
        allItems = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.temp_rv_center_point,parent,false);
        return new CenterPointViewHolder(view);
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CenterPointViewHolder centerPointViewHolder = (CenterPointViewHolder) holder;
        // The row position indexes displayedItems, so after filtering, row 0 is the first match
        // and not the first item overall.
        centerPointViewHolder.locationText.setText(displayedItems.get(position).getCp_location());
        // The listener keeps the position from bind time. Every filter result calls
        // notifyDataSetChanged, so rows are rebound and that position stays in step with the
        // current displayedItems.
        centerPointViewHolder.container.setOnClickListener(new CenterPointClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; each one reads and writes the adapter's lists.
        return new CenterPointFilter(this);
    }
}
