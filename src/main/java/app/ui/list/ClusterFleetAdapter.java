/*
 * Shows a list of ClsMapingClusterFleet records in a RecyclerView, one rv_about_me row per record.
 * onCreateViewHolder inflates a row and wraps it in a ClusterViewHolder, which looks up its two
 * text views once. onBindViewHolder fills those views from the record at the position. It then
 * puts a ClusterFleetClickListener on the row, carrying the adapter, the listener and that record.
 * The clusters list and listener given to the constructor are read again on every bind.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class ClusterFleetAdapter extends RecyclerView.Adapter {

    public ClusterActionListener listener;

    public ClusterFleetAdapter(List<ClsMapingClusterFleet> clusters, ClusterActionListener listener) {

        this.clusters = clusters;
        this.listener = listener;
    }

    public List<ClsMapingClusterFleet> clusters;
    /**
     * Holds only the most recently inflated row; binding goes through each holder's own views and
     * never reads this field.
     */
    public View view;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        this.view = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new ClusterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ClusterViewHolder h = (ClusterViewHolder)holder;

        // Each line joins two fields, e.g. clustername C1 and pit P2 give "Cluster : C1 - P2"; the
        // second line does the same with getGlfront and getGldisposal after "GL : ".
        h.field.setText(ViewUtils.newBuilder("Cluster : ")
                .append(clusters.get(position).getClustername()).append(" - ")
                .append(clusters.get(position).getPit()).toString());
        h.value.setText(ViewUtils.newBuilder("GL : ")
                .append(clusters.get(position).getGlfront()).append(" - ")
                .append(clusters.get(position).getGldisposal()).toString());

        ClsMapingClusterFleet item = clusters.get(position);
        // The listener goes on this holder's item view, so clicks reach this row's item.
        h.itemView.setOnClickListener(new ClusterFleetClickListener(this, listener, item));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the view shows no rows instead of throwing.
        if(clusters != null) {
            return clusters.size();
        } else {
            return 0;
        }
    }

    public class ClusterViewHolder extends RecyclerView.ViewHolder {

        public TextView field;
        public TextView value;

        public ClusterViewHolder(View itemView) {

            super(itemView);
            itemView.getContext();
            this.field = itemView.findViewById(R.id.txt_field);
            this.value = itemView.findViewById(R.id.txt_value);
        }
    }

    public interface ClusterActionListener {

    }
}
