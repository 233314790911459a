/*
 * Displays ClsDailyActivity entries with their ACTIVITY and TARGET text. Each row has two tap
 * targets: the row body gets a DailyActivityDetailListener and the delete view gets a
 * DailyActivityDeleteListener, each built for that row's item. There is no filtering; the list
 * passed in is shown as is, by position.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DailyActivitySettingAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Read directly by position. Whoever changes this list must also call a notify method before
     * the rows refresh.
     */
    public List<ClsDailyActivity> activities;


    public DailyActivitySettingAdapter(Context context, List<ClsDailyActivity> activities)
    {
        this.context = context;
        this.activities = activities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_setting_daily, parent, false);
        return new DailyActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        DailyActivityViewHolder daHolder = (DailyActivityViewHolder) holder;

        ClsDailyActivity activity = activities.get(position);

        daHolder.activityText.setText(activity.getACTIVITY());
        daHolder.targetText.setText(activity.getTARGET());

        // Both listeners are replaced on every bind, so a recycled holder never acts on the item
        // it showed before.
        daHolder.contentView.setOnClickListener(new DailyActivityDetailListener(this, activity));
        daHolder.deleteView.setOnClickListener(new DailyActivityDeleteListener(this, activity));
    }

    @Override
    public int getItemCount()
    {
        return activities.size();
    }

    public class DailyActivityViewHolder extends RecyclerView.ViewHolder
    {
        public View contentView;
        public View deleteView;
        public TextView activityText, targetText;

        public DailyActivityViewHolder(@NonNull View itemView)
        {
            super(itemView);

            activityText = itemView.findViewById(R.id.txtActivity);
            targetText = itemView.findViewById(R.id.txtTarget);
            contentView = itemView.findViewById(R.id.content);
            // content and delete are looked up once per holder; binding only swaps their
            // listeners.
            deleteView = itemView.findViewById(R.id.delete);
        }
    }
}
