package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;

import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;

/**
 * The CnM GoSH achievement of the chosen period, one row per GoSH: the CnM done of all
 * assigned, and the achievement in percent.
 */
public class GoShAchievementAdapter extends RecyclerView.Adapter<GoShAchievementAdapter.AchievementViewHolder> {
    public List<tbl_sl_cnm_achievement> items;

    public GoShAchievementAdapter(Context context, List<tbl_sl_cnm_achievement> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AchievementViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cnm_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        tbl_sl_cnm_achievement item = items.get(position);
        holder.tvSh.setText(item.getGosh_nrp() + " - " + item.getGosh_name());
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
