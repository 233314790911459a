/*
 * Binds ClsDataIppa rows to the rv_ach_peop item layout, one row per list element. Each row shows
 * the item name, the weight with a " %" suffix, the achievement, the result value and the score as
 * text. The list is kept as the caller passed it, so the caller must notify the adapter after
 * changing it.
 */
package app.lantato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.nilai_ippa.model.ClsDataIppa;
import com.calnovik.onepama.general.R;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementHolder> {

    /**
     * Backing list whose size gives getItemCount; it must not be null.
     */
    public List<ClsDataIppa> items;

    public AchievementAdapter(Context context, List<ClsDataIppa> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AchievementHolder holder, int i) {
        holder.item_name.setText(items.get(i).getITEM_NAME());
        // String.valueOf converts each value to text before setText. For example, a weight of 25
        // renders as "25 %".
        holder.bobot.setText(String.valueOf(items.get(i).getBOBOT()) + " %");
        holder.achive.setText(String.valueOf(items.get(i).getPERF_ACHIEVEMENT()));
        holder.perf_value.setText(String.valueOf(items.get(i).getPERF_RESULT_VALUE()));
        holder.score.setText(String.valueOf(items.get(i).getPERF_SCORE()));

    }

    @Override
    public AchievementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_ach_peop,viewGroup,false);
        return new AchievementHolder(v);
    }

    /**
     * Holds the five TextViews of one row, looked up once, so binding does no view searches.
     */
    public class AchievementHolder extends RecyclerView.ViewHolder {

        public TextView item_name, bobot, achive, perf_value, score;

        public AchievementHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            item_name = itemView.findViewById(R.id.item_name);
            bobot = itemView.findViewById(R.id.bobot);
            achive = itemView.findViewById(R.id.achive);
            perf_value = itemView.findViewById(R.id.perf_value);
            score = itemView.findViewById(R.id.score);

        }

    }

}
