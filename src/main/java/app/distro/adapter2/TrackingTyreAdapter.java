/*
 * Lists tracked tyres with serial number, request number, package and status, and filters them
 * through one TrackingTyreFilter kept for the adapter's lifetime. items holds every tyre and
 * filteredItems holds the displayed subset; both start as the same list and the filter reassigns
 * filteredItems. Counting, binding and clicks all use filteredItems, so index i always means a
 * position in the shown list.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsListTrackingTyre;

import java.util.List;

public class TrackingTyreAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The source that every search scans; an empty query makes it the displayed list again.
     */
    public List<ClsListTrackingTyre> items;
    public List<ClsListTrackingTyre> filteredItems;

    public TrackingTyreAdapter(Context context, List<ClsListTrackingTyre> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    public class TrackingTyreViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout master;
        public TextView serialNumber;
        public TextView proposalNumber;
        public TextView packageName;
        public TextView status;

        public TrackingTyreViewHolder(View view) {
            super(view);
            master = view.findViewById(R.id.rlt_master);
            serialNumber = view.findViewById(R.id.tv_serial_number);
            proposalNumber = view.findViewById(R.id.tv_proposal_number);
            packageName = view.findViewById(R.id.tv_package);
            status = view.findViewById(R.id.tv_status);
        }
    }

    /** One filter for the list, so that a search's results land in the order typed. */
    public final TrackingTyreFilter filter = new TrackingTyreFilter(this);

    /**
     * Returns the same filter instance on every call instead of building a new one.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Each bind replaces the row's click listener with one for index i in filteredItems, so a
     * recycled row opens the tyre it now shows, not the one it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((TrackingTyreViewHolder) holder).serialNumber.setText(filteredItems.get(i).getSERIAL_NUMBER());
        ((TrackingTyreViewHolder) holder).proposalNumber.setText(filteredItems.get(i).getREQUEST_NUMBER());
        ((TrackingTyreViewHolder) holder).packageName.setText(filteredItems.get(i).getPACKAGE_NAME_RECV());
        ((TrackingTyreViewHolder) holder).status.setText(filteredItems.get(i).getSTATUS());
        ((TrackingTyreViewHolder) holder).master.setOnClickListener(new TrackingTyreClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_distro_list_tracking_tyre, viewGroup, false);
        return new TrackingTyreViewHolder(view);
    }
}
