package app.sap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPGL;

import java.util.List;

/**
 * AssignGL's subordinates: a GL with the work orders he holds; one is picked (GlCheckListener keeps the pick in
 * selectedPosition and in the screen's glNrp).
 */
public class GlAdapter extends RecyclerView.Adapter<GlAdapter.GlViewHolder> {

    public final Context context;
    public final List<ClsSAPGL> items;
    public int selectedPosition = -1;

    public GlAdapter(Context context, List<ClsSAPGL> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GlViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_sap_gl_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GlViewHolder holder, int position) {
        ClsSAPGL item = items.get(position);
        holder.nameText.setText(item.getNRP() + " - " + item.getNAME());
        int total = item.getJML_WO_BEHAVIOUR() + item.getJML_WO_ROAD() + item.getJML_WO_HIGHRISK() + item.getJML_WO_INJURY() + item.getJML_WO_KMK();
        holder.countText.setText(total + " WO");
        holder.checkRadio.setChecked(position == selectedPosition);
        GlCheckListener listener = new GlCheckListener(this, position, item);
        holder.itemView.setOnClickListener(listener);
        holder.checkRadio.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GlViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, countText;
        public final RadioButton checkRadio;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_gl);
            countText = itemView.findViewById(R.id.tv_jumlah_wo);
            checkRadio = itemView.findViewById(R.id.rb_gl);
        }
    }
}
