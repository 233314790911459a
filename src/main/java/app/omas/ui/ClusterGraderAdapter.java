/*
 * RecyclerView adapter that lists cluster-grader records and narrows them by a search query. It
 * keeps the full list in clusters and the shown list in filteredClusters. Binding, counting and
 * row clicks all read the shown list. ClusterFilter searches the full list on a worker thread and
 * swaps in its result in publishResults. Each row shows the cluster with a "Cluster : " prefix
 * plus the road text, and a click hands the row's record to ClusterGraderPickListener.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class ClusterGraderAdapter extends RecyclerView.Adapter<ClusterGraderAdapter.ClusterViewHolder> implements Filterable {

    /**
     * Full list as given to the constructor; filtering only reads it.
     */
    public List<ClsClusterGraderOmas> clusters;
    /**
     * List actually shown; it starts as the same list object as clusters and is replaced, not
     * edited, by each filter result.
     */
    public List<ClsClusterGraderOmas> filteredClusters;
    public String tagText;
    public String labelText;

    public ClusterGraderAdapter(Context context, List<ClsClusterGraderOmas> datas){
        this.clusters = datas;
        // Both fields share one list at first, so an empty query later shows that same list again.
        this.filteredClusters = datas;
        this.tagText = tagText;
        this.labelText = labelText;
    }

    @Override
    public Filter getFilter() {
        return new ClusterFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredClusters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClusterViewHolder viewHolder, int i) {
        // Position i indexes the filtered list, which is also what getItemCount counts, so the two
        // stay in step.
        ClsClusterGraderOmas record = filteredClusters.get(i);
        viewHolder.clusterText.setText(ViewUtils.newBuilder("Cluster : ").append(record.getCluster()).toString());
         viewHolder.jalanText.setText(record.getJalan());
        // A new listener per bind carries this row's record, so a recycled row view never keeps
        // the record of its earlier position.
        viewHolder.rowLayout.setOnClickListener(new ClusterGraderPickListener(this, record));
    }

    @NonNull
    @Override
    public ClusterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View clusterView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cluster_grader, viewGroup, false);
        return new ClusterViewHolder(clusterView);
    }

    public class ClusterViewHolder extends RecyclerView.ViewHolder{

        public TextView jalanText;

        public TextView clusterText;

        public RelativeLayout rowLayout;

        public ClusterViewHolder(@NonNull View itemView) {
            super(itemView);
             clusterText = itemView.findViewById(R.id.cluster);
             jalanText = itemView.findViewById(R.id.jalan) ;
             rowLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    /**
     * Filter that matches the query against each record's cluster and road text, ignoring case.
     */
    public class ClusterFilter extends Filter
    {
        private final ClusterGraderAdapter adapter;

        public ClusterFilter(ClusterGraderAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence query) {
            // Lowercasing happens on both sides in the comparison below, so the query "JLN"
            // matches road text "Jln Merdeka".
            String queryLowerCase = query.toString();
            List<ClsClusterGraderOmas> shownList;
            // An empty query shows the full list again rather than an empty result.
            if (queryLowerCase.isEmpty())
            {
                shownList = clusters;
            }
            else
            {
                List<ClsClusterGraderOmas> filteredList = new ArrayList<> ();
                for (ClsClusterGraderOmas cluster : clusters) {
                    // A null cluster or road text does not match, and the record's other text is
                    // still checked.
                    try
                    {
                        if ((cluster.getCluster() != null && cluster.getCluster().toLowerCase().contains(queryLowerCase.toLowerCase())) || (cluster.getJalan() != null && cluster.getJalan().toLowerCase().contains(queryLowerCase.toLowerCase())))
                        {
                            filteredList.add(cluster);
                        }
                    } catch (Exception ex)
                    {
                        // A record whose check throws is left out, and the scan goes on with the
                        // next one.
                        continue;
                    }
                }
                shownList = filteredList;
            }
            FilterResults results = new FilterResults ();
            // filteredClusters is assigned only in publishResults on the main thread, which then
            // redraws.
            results.values = shownList;

            return results;
        }

        @Override
        public void publishResults(CharSequence query, FilterResults filterResults) {
            // Replacing the reference and calling notifyDataSetChanged makes every row rebind from
            // the new list.
            adapter.filteredClusters = (ArrayList<ClsClusterGraderOmas>)filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

}
