/*
 * Shows one row per ClsMpEmco record in rv_mp_emco. Each row has the group description, the period
 * achievement and the YTD achievement. Both achievements go through
 * NumberFormatter.formatThousands and get a percent suffix. The list given to the constructor is
 * used directly, and the Context argument is ignored.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMpEmco;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PeriodAchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as given and read by index on every bind.
     */
    public List<ClsMpEmco> items;

    public PeriodAchievementAdapter(Context context, List<ClsMpEmco> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mp_emco, parent,
                false);

        return new PeriodAchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PeriodAchievementViewHolder periodAchievementViewHolder = (PeriodAchievementViewHolder) holder;
        // The group description fills the header text with no formatting.
        periodAchievementViewHolder.header.setText(items.get(position).getGroup_desc());
        // The period achievement's string form is formatted by formatThousands, and then "%" is
        // appended.
        periodAchievementViewHolder.value1.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_period())).formatThousands()+"%");
        // The YTD achievement follows the same path into value2.
        periodAchievementViewHolder.value2.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_ytd())).formatThousands()+"%");
    }

    @Override
    public int getItemCount() {
        // A null list would make this throw, because the constructor accepts it without any check.
        return items.size();
    }



    /**
     * Finds the header and the two value views once, when the holder is created.
     */
    public class PeriodAchievementViewHolder extends RecyclerView.ViewHolder {

        public TextView header, value1, value2;

        public PeriodAchievementViewHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.tv_header);
            value1 = itemView.findViewById(R.id.tv_value1);
            value2 = itemView.findViewById(R.id.tv_value2);
        }

    }
}
