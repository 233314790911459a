/*
 * Lists ClsDailyActivity items as item_daily_gl rows and opens a detail screen when a row is
 * tapped. onBindViewHolder writes a summary line, colours the row by its ADDITIONAL value and
 * attaches a DailyActivityClickListener. That listener reads context and mode back from this
 * adapter.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class DailyActivityAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsDailyActivity> activities;
    /**
     * Not used while binding; it is only forwarded to the detail screen as the "mode" extra.
     */
    public String mode;

    public DailyActivityAdapter(Context context, List<ClsDailyActivity> list, String mode) {
        this.context = context;
        this.activities = list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyActivityViewHolder viewHolder = (DailyActivityViewHolder) holder;
        ClsDailyActivity activity = activities.get(position);
        // For ACTIVITY "Patrol", TARGET "5" and NILAI_AKHIR "4", the row reads "Patrol - 5 - 4".
        viewHolder.activityText.setText(activity.getACTIVITY() + " - " + activity.getTARGET() + " - " + activity.getNILAI_AKHIR());

        // Only the exact string "1" picks white text on the other colour. Both branches set the
        // text and background colours, so a recycled holder never keeps the previous row's style.
        if (activity.getADDITIONAL().equals("1")) {
            ViewUtils.setTextViewColor(context, R.color.colorWhite, viewHolder.activityText);
            ViewUtils.setViewBackgroundColor(context, R.color.other, viewHolder.content);
        } else {
            ViewUtils.setTextViewColor(context, R.color.text1, viewHolder.activityText);
            ViewUtils.setViewBackgroundColor(context, R.color.colorWhite, viewHolder.content);
        }

        viewHolder.content.setOnClickListener(new DailyActivityClickListener(DailyActivityAdapter.this, activity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_daily_gl, parent, false);
        return new DailyActivityViewHolder(view);
    }

    public class DailyActivityViewHolder extends RecyclerView.ViewHolder {

        public TextView activityText;
        public View content;

        public DailyActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            activityText = itemView.findViewById(R.id.txtActivity);
            content = itemView.findViewById(R.id.content);

        }
    }
}
