package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/** The group leaders of a district and period not yet mapped to a GoSH coach (NRP and name, position). */
public class GlAdapter extends RecyclerView.Adapter<GlAdapter.GlViewHolder> {
    public Context context;
    public List<ClsGoSHGL> items;

    public GlAdapter(Context context, List<ClsGoSHGL> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GlViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GlViewHolder holder, int position) {
        ClsGoSHGL row = items.get(position);
        holder.tvHeader.setText(row.gl_nrp + " - " + row.gl_name);
        holder.tvSubHeader.setVisibility(View.VISIBLE);
        holder.tvSubHeader.setText(row.gl_pos_title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GlViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvSubHeader;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
        }
    }
}
