/*
 * Shows a list of ClsAttCenterpoint locations in a RecyclerView and lets the user narrow it with a
 * text query. The adapter keeps two lists: allCenterPoints, the full set given at construction,
 * and centerPoints, the rows currently shown. CenterPointFilter reads the first list, replaces the
 * second, then redraws. Each bound row gets a CenterPointClickListener holding this adapter and
 * the row position, and it returns the chosen item to the calling Activity.
 */
package app.attendance.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.onepama.attendance_recording.R;

import java.util.List;

public class CenterPointAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed. Binding, item count and click lookup all index this list, and the
     * filter replaces it wholesale.
     */
    public List<ClsAttCenterpoint> centerPoints;

    /**
     * Unfiltered source that the filter searches. It starts as the same list object as
     * centerPoints.
     */
    public List<ClsAttCenterpoint> allCenterPoints;

    /**
     * Must be an Activity, because the click listener casts it in order to set a result and
     * finish.
     */
    public Context context;

    public CenterPointAdapter(Context context, List<ClsAttCenterpoint> centerPoints) {
        this.centerPoints = centerPoints;
        this.allCenterPoints = centerPoints;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_center_point, parent, false);
        return new CenterPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CenterPointAdapter.CenterPointViewHolder itemView = (CenterPointAdapter.CenterPointViewHolder) holder;

        itemView.locationView.setText(centerPoints.get(position).getCp_location());
        // A new listener is made on each bind and captures the position at bind time. It looks the
        // item up in centerPoints only when tapped, so the list must not be replaced without a
        // rebind.
        itemView.layout.setOnClickListener(new CenterPointClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return centerPoints.size();
    }

    @Override
    public Filter getFilter() {
        return new CenterPointFilter(this);
    }

    public class CenterPointViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView locationView;

        public CenterPointViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lnr_master);
            locationView = itemView.findViewById(R.id.tv_center_point);
        }
    }
}
