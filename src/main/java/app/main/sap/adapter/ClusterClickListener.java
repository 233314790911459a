package app.main.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPGL;

import app.text.ViewUtils;

import java.util.List;

/**
 * The rows of ReportAssignmentTicket (the name is the one its caller imports): each GL the PIC assigned tickets
 * to on the day, with the work orders per category (behaviour, high risk, injury, KMK, road).
 */
public class ClusterClickListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSAPGL> glList;

    public ClusterClickListener(Context context, List<ClsSAPGL> glList) {
        this.glList = glList;
    }

    @Override
    public int getItemCount() {
        return glList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlViewHolder viewHolder = (GlViewHolder) holder;

        ClsSAPGL item = glList.get(position);
        viewHolder.glView.setText(item.getNRP() + " - " + item.getNAME());
        viewHolder.behaviourView.setText(String.valueOf(item.getJML_WO_BEHAVIOUR()));
        viewHolder.highRiskView.setText(String.valueOf(item.getJML_WO_HIGHRISK()));
        viewHolder.injuryView.setText(String.valueOf(item.getJML_WO_INJURY()));
        viewHolder.kmkView.setText(String.valueOf(item.getJML_WO_KMK()));
        viewHolder.roadView.setText(String.valueOf(item.getJML_WO_ROAD()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_assignment_gl, parent, false);
        return new GlViewHolder(view);
    }

    public class GlViewHolder extends RecyclerView.ViewHolder {

        public TextView glView, behaviourView, highRiskView, injuryView, kmkView, roadView;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);

            glView = itemView.findViewById(R.id.tv_gl);
            behaviourView = itemView.findViewById(R.id.tv_behaviour);
            highRiskView = itemView.findViewById(R.id.tv_highrisk);
            injuryView = itemView.findViewById(R.id.tv_injury);
            kmkView = itemView.findViewById(R.id.tv_kmk);
            roadView = itemView.findViewById(R.id.tv_road);
        }
    }
}
