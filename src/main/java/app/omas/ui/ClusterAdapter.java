/*
 * Shows a list of ClsClusterGraderOmas records in a RecyclerView, one row per record.
 * onCreateViewHolder builds a row from layout rv_about_me_omas and wraps it in a
 * ClusterViewHolder, which looks up its text views and value layout once. onBindViewHolder then
 * fills those views from the record at the bound position and attaches two click listeners. The
 * adapter keeps the list it was given by reference, so changes to that list appear only after the
 * RecyclerView is told to refresh.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class ClusterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsClusterGraderOmas> clusters;
    /**
     * Holds the most recently created row view; each onCreateViewHolder call overwrites it.
     */
    public View view;

    /**
     * Handed to every ClusterReviewClickListener made in onBindViewHolder; the interface declares
     * no methods.
     */
    public ClusterClickListener listener;

    public interface ClusterClickListener {
    }

    public ClusterAdapter(Context context, List<ClsClusterGraderOmas> list, ClusterClickListener listener) {
        this.clusters = list;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_about_me_omas, parent, false);
        return new ClusterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ClusterViewHolder holder = (ClusterViewHolder) viewHolder;
        // Unit and pit are joined with no separator, then the cluster follows; unit A1, pit P2 and
        // cluster 5 give "A1P2 | CLUSTER: 5".
        holder.clusterText.setText(clusters.get(i).getUnit() + "" + clusters.get(i).getPit() + " | CLUSTER: " + clusters.get(i).getCluster());
        holder.jalanText.setText(clusters.get(i).getJalan());
        holder.jalanText.setText(clusters.get(i).getJalan());
        holder.updateText.setText(clusters.get(i).getKeterangan());

        ClsClusterGraderOmas omas = clusters.get(i);

        // The whole row gets a listener holding the record itself, while the value layout gets one
        // holding only the position i.
        holder.itemView.setOnClickListener(new ClusterReviewClickListener(this, listener, omas));
        holder.valueLayout.setOnClickListener(new ClusterItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (clusters!=null){
            return clusters.size();
        }
        return 0;
    }

    public class ClusterViewHolder extends RecyclerView.ViewHolder {

        public TextView clusterText;
        public TextView jalanText;
        public TextView updateText;
        public RelativeLayout valueLayout;

        public ClusterViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            valueLayout = itemView.findViewById(R.id.rlt_value);

            clusterText = itemView.findViewById(R.id.cluster);
            jalanText = itemView.findViewById(R.id.jalan);
            updateText = itemView.findViewById(R.id.updateat);
        }
    }
}
