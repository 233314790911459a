package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.model.ClsSummaryExconList;
import com.calnovik.onepama.excavator_control.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * The achievement rows of the excavator control summary: per GL, the controls done, not yet done and
 * all of the day.
 */
public class AchievementAdapter extends RecyclerView.Adapter {

    public List<ClsSummaryExconList> achievements;

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText, doneText, notYetText, totalText;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            namaText = itemView.findViewById(R.id.tv_nama);
            doneText = itemView.findViewById(R.id.tv_done);
            notYetText = itemView.findViewById(R.id.tv_not_yet);
            totalText = itemView.findViewById(R.id.tv_total);
        }
    }

    public AchievementAdapter(Context context, List<ClsSummaryExconList> achievementList) {
        this.achievements = achievementList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AchievementViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_summary_excon_achievement, parent, false));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AchievementViewHolder row = (AchievementViewHolder) holder;
        ClsSummaryExconList achievement = achievements.get(position);
        row.namaText.setText(achievement.getNama());
        row.doneText.setText(String.valueOf(achievement.getJml_done()));
        row.notYetText.setText(String.valueOf(achievement.getJml_notyet()));
        row.totalText.setText(String.valueOf(achievement.getJml_all()));
    }
}
