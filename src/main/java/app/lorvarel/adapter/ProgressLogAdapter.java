/*
 * Lists the progress log entries of a task, one row per ClsPRMLogProgress. Each row shows the step
 * description, the step position and user joined on one line, and the date. Rows are read straight
 * from the logs list given to the constructor, and rows have no click handling.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;

import java.util.List;

public class ProgressLogAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on every bind; changes to this list show only after the adapter is notified.
     */
    public List<ClsPRMLogProgress> logs;

    public ProgressLogAdapter(Context context, List<ClsPRMLogProgress> logs) {
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProgressLogViewHolder logHolder = (ProgressLogViewHolder) holder;
        logHolder.descText.setText(logs.get(position).getStep_desc());
        // Joined with " - ", so position "A" and user "B" show as "A - B"; string concatenation
        // turns a null value into the text "null".
        logHolder.userText.setText(logs.get(position).getStep_position() + " - " + logs.get(position).getStep_user());
        logHolder.dateText.setText(logs.get(position).getStep_date());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_prm_log_progress, parent, false);
        return new ProgressLogViewHolder(view);
    }

    public class ProgressLogViewHolder extends RecyclerView.ViewHolder {

        public TextView descText;
        public TextView userText;
        public TextView dateText;

        public ProgressLogViewHolder(View itemView) {
            super(itemView);

            // The description view is found through ViewUtils.findViewsChain with three ids rather
            // than a single findViewById, then cast to TextView.
            descText = (TextView) ViewUtils.findViewsChain(itemView, R.id.v_line1, R.id.v_line2, R.id.tv_doc_status);
            userText = itemView.findViewById(R.id.tv_info_user);
            dateText = itemView.findViewById(R.id.tv_tgl);
        }
    }
}
