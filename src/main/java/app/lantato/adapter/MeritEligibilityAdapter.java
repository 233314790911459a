/*
 * Renders ClsMeritEligibility items into the rv_merit_eligibility layout. NilaiAkhirFragment uses
 * two separate instances, one for the merit list and one for the eligibility list. Each row shows
 * the item name, the achievement and the score, the last two converted with String.valueOf.
 */
package app.lantato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.nilai_ippa.model.ClsMeritEligibility;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MeritEligibilityAdapter extends RecyclerView.Adapter<MeritEligibilityAdapter.MeritEligibilityHolder> {

    /**
     * Backing list kept as passed. Its size is the row count, so it must not be null.
     */
    public List<ClsMeritEligibility> items;

    public MeritEligibilityAdapter(Context context, List<ClsMeritEligibility> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MeritEligibilityHolder holder, int i) {
        holder.item_name.setText(items.get(i).getITEM_NAME());
        holder.perf_achievement.setText(String.valueOf(items.get(i).getPERF_ACHIEVEMENT()));
        holder.perf_score.setText(String.valueOf(items.get(i).getPERF_SCORE()));
    }

    @Override
    public MeritEligibilityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_merit_eligibility,viewGroup,false);
        return new MeritEligibilityHolder(v);
    }

    /**
     * Holds the three TextViews of one row, looked up once when the row is created.
     */
    public class MeritEligibilityHolder extends RecyclerView.ViewHolder {

        public TextView item_name, perf_achievement, perf_score;

        public MeritEligibilityHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            item_name = itemView.findViewById(R.id.item_name);
            perf_achievement = itemView.findViewById(R.id.perf_achievement);
            perf_score = itemView.findViewById(R.id.perf_score);
        }

    }

}
