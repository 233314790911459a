package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident_ach;

import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;

/**
 * The GL incident CnM achievement of the chosen period, one row per section head: the CnM done of all
 * assigned, and the achievement in percent.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {
    public List<tbl_cnm_gl_incident_ach> items;

    public AchievementAdapter(Context context, List<tbl_cnm_gl_incident_ach> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AchievementViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cnm_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        tbl_cnm_gl_incident_ach item = items.get(position);
        holder.tvSh.setText(item.getSh_nrp() + " - " + item.getSh_name());
        holder.tvJumlah.setText(item.getCnm_done() + " / " + item.getCnm_all());
        holder.tvAch.setText(String.format(Locale.ENGLISH, "%.1f%%", item.getCnm_ach()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AchievementViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSh;
        public TextView tvJumlah;
        public TextView tvAch;

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSh = itemView.findViewById(R.id.tv_sh);
            tvJumlah = itemView.findViewById(R.id.tv_jumlah);
            tvAch = itemView.findViewById(R.id.tv_ach);
        }
    }
}
