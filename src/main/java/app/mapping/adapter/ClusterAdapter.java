/*
 * RecyclerView adapter that lists clusters by code and description, with text search through
 * ClusterFilter. allItems keeps the list given at construction and is the source for every search.
 * items is what the count and binding read, and the filter replaces it with the matching subset.
 * Each row's container gets a ClusterClickListener carrying this adapter and the row position, so
 * that listener must index into the same items list that was shown.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ClusterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public List<ClsCluster> allItems;
    /**
     * Starts as the same list object as allItems and is swapped by ClusterFilter.publishResults.
     */
    public List<ClsCluster> items;

    public ClusterAdapter(Context context, List<ClsCluster> cluster) {
        this.context = context;
        this.items = cluster;
        this.allItems = cluster; // Simpan semua data asli untuk filter
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter object on each call; the filter holds nothing beyond the adapter
        // reference.
        return new ClusterFilter(this);
    }

    public class ClusterViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText, infoText;
        public LinearLayout container;

        public ClusterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_master);
            headerText = itemView.findViewById(R.id.tv_header);
            infoText = itemView.findViewById(R.id.tv_info);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ClusterViewHolder instances.
        ClusterViewHolder vh = (ClusterViewHolder) holder;
        vh.headerText.setText(items.get(position).getClusterkode());
        vh.infoText.setText(items.get(position).getClusterketerangan());
        // The listener is replaced on each bind, so a recycled view carries the position of the
        // row it currently shows.
        vh.container.setOnClickListener(new ClusterClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent,R.layout.rv_oji_gl_list,parent,false);
        return new ClusterViewHolder(itemView);
    }

}
