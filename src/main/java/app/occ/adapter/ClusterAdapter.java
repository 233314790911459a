/*
 * Shows a list of cluster rows, each with a district code and a description, and supports search
 * through ClusterFilter. Two list fields are kept: the full list given at construction and the
 * currently shown list, which ClusterFilter replaces. Tapping a row hands its position and this
 * adapter to ClusterItemClickListener, which uses the type field to decide which form receives the
 * choice.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_cluster;

import app.text.ViewUtils;

import java.util.List;

public class ClusterAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Rows now displayed; this starts as the same list object as unfilteredClusters and is
     * replaced after each filter run.
     */
    public List<tbl_cluster> clusters;
    public List<tbl_cluster> unfilteredClusters;
    public String type;

    public ClusterAdapter(Context context, List<tbl_cluster> clusters, String type) {
        this.clusters = clusters;
        this.unfilteredClusters = clusters;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return clusters.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClusterViewHolder clusterViewHolder = (ClusterViewHolder) holder;
        clusterViewHolder.distictCodeText.setText(clusters.get(position).getDstrct_code());
        clusterViewHolder.infoText.setText(clusters.get(position).getClusterketerangan());
        // A fresh listener is bound each time, so its position refers to the list shown when the
        // row was last bound.
        clusterViewHolder.itemView.setOnClickListener(new ClusterItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_cluster, parent, false);
        return new ClusterViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new ClusterFilter(this);
    }

    public class ClusterViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText, distictCodeText;

        public ClusterViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.info);
            distictCodeText = itemView.findViewById(R.id.tv_distict_code);
        }
    }
}
