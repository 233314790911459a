package app.ui.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.ClusterGraderScreenHolder;
import app.text.ViewUtils;

/**
 * ClusterGraderReview's grader settings: area and unit, the roads of the cluster; a row opens the setting form
 * with its values (ClusterGraderClickListener).
 */
public class ClusterGraderAdapter extends RecyclerView.Adapter<ClusterGraderAdapter.ClusterGraderViewHolder> {
    public final Activity activity;
    public final List<ClsClusterGrader> items;

    public ClusterGraderAdapter(Activity activity, List<ClsClusterGrader> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ClusterGraderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClusterGraderViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cluster_grader, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClusterGraderViewHolder holder, int position) {
        ClsClusterGrader grader = items.get(position);
        holder.clusterText.setText(grader.getArea() + " - " + grader.getUnit());
        holder.jalanText.setText(grader.getJalan());
        holder.rowLayout.setOnClickListener(new ClusterGraderClickListener(this, holder, grader));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ClusterGraderViewHolder extends ClusterGraderScreenHolder {
        public final TextView clusterText;
        public final TextView jalanText;
        public final RelativeLayout rowLayout;

        public ClusterGraderViewHolder(@NonNull View itemView) {
            super(ClusterGraderAdapter.this, itemView);
            clusterText = itemView.findViewById(R.id.cluster);
            jalanText = itemView.findViewById(R.id.jalan);
            rowLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
