package app.sap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPGL;

import java.util.List;

/**
 * The WO dashboard's GL tab (SapGlFragment): each GL with the work orders he holds per category.
 */
public class SapGlAdapter extends RecyclerView.Adapter<SapGlAdapter.GlViewHolder> {

    public final Context context;
    public final List<ClsSAPGL> items;

    public SapGlAdapter(Context context, List<ClsSAPGL> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GlViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sap_assignment_gl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GlViewHolder holder, int position) {
        ClsSAPGL item = items.get(position);
        holder.glText.setText(item.getNRP() + " - " + item.getNAME());
        holder.behaviourText.setText(String.valueOf(item.getJML_WO_BEHAVIOUR()));
        holder.highRiskText.setText(String.valueOf(item.getJML_WO_HIGHRISK()));
        holder.injuryText.setText(String.valueOf(item.getJML_WO_INJURY()));
        holder.kmkText.setText(String.valueOf(item.getJML_WO_KMK()));
        holder.roadText.setText(String.valueOf(item.getJML_WO_ROAD()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GlViewHolder extends RecyclerView.ViewHolder {
        public final TextView glText, behaviourText, highRiskText, injuryText, kmkText, roadText;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);
            glText = itemView.findViewById(R.id.tv_gl);
            behaviourText = itemView.findViewById(R.id.tv_behaviour);
            highRiskText = itemView.findViewById(R.id.tv_highrisk);
            injuryText = itemView.findViewById(R.id.tv_injury);
            kmkText = itemView.findViewById(R.id.tv_kmk);
            roadText = itemView.findViewById(R.id.tv_road);
        }
    }
}
