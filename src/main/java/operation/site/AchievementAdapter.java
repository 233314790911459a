/*
 * Shows one row per operation entry, with value, plan, actual and achievement percentage, using
 * the rv_operation_site layout. Entries whose category is "sr" in any letter case hide the
 * achievement frame. The list is read directly by position, so changes to it need a notify call on
 * the adapter.
 */
package operation.site;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.operation.model.ClsOperation;

import app.text.ViewUtils;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsOperation> items;

    public AchievementAdapter(Context context, List<ClsOperation> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up the row's four text views and the achievement frame once per inflated row, so
     * binding reuses them.
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        public TextView siteText, planText, actualText, achievementText;
        public FrameLayout frameAch;

        public AchievementViewHolder(View itemView) {
            super(itemView);

            Context view = itemView.getContext();

            siteText = itemView.findViewById(com.calnovik.onepama.operation.R.id.site);
            planText = itemView.findViewById(com.calnovik.onepama.operation.R.id.plan);
            actualText = itemView.findViewById(com.calnovik.onepama.operation.R.id.actual);
            achievementText = itemView.findViewById(com.calnovik.onepama.operation.R.id.achievement);
            frameAch = itemView.findViewById(com.calnovik.onepama.operation.R.id.frame_ach);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        AchievementViewHolder actualHolder = (AchievementViewHolder) holder;

        // The site column here shows getValue, and the text1 color is reapplied on every bind.
        actualHolder.siteText.setText(String.valueOf(items.get(position).getValue()));
        ViewUtils.setTextViewColor(context, R.color.text1, actualHolder.siteText);

        actualHolder.planText.setText(String.valueOf(items.get(position).getPlan()));
        actualHolder.actualText.setText(String.valueOf(items.get(position).getActual()));
        // The percent sign is appended as plain text, so an achievement of 85 shows as "85%".
        actualHolder.achievementText.setText(String.valueOf(items.get(position).getAchievement()) + "%");

        // Lower-casing makes the match case-insensitive, so "SR" and "Sr" also hide the frame;
        // getKategori must not return null.
        if (items.get(position).getKategori().toLowerCase().equals("sr")) {
            // Views are recycled, so the frame is set back to visible for a non-"sr" item.
            actualHolder.frameAch.setVisibility(View.GONE);
        } else {
            actualHolder.frameAch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching to the parent, because RecyclerView adds it
        // itself.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.operation.R.layout.rv_operation_site, parent, false);

        return new AchievementViewHolder(view);
    }
}
