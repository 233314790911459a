/*
 * A display-only RecyclerView adapter that lists outstanding grader entries from ClsWoAchievement.
 * Each row shows the grader unit, title, shift name and created date. It has no filtering or click
 * handling. The list is held by reference, so a caller that changes it must notify the adapter.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.road_maintenance.model.ClsWoAchievement;

import app.text.ViewUtils;

import java.util.List;

public class GraderOutstandingAdapter extends RecyclerView.Adapter {

    /**
     * The displayed list; its size is the item count, and position indexes it directly.
     */
    public List<ClsWoAchievement.ClsGraderOutstanding> items;

    public GraderOutstandingAdapter(Context c, List<ClsWoAchievement.ClsGraderOutstanding> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GraderViewHolder holder2 = (GraderViewHolder) holder;

        holder2.unitText.setText(items.get(position).getUnit_grader());
        holder2.roadText.setText(items.get(position).getTitle());
        holder2.shiftText.setText(items.get(position).getShift1name());
        holder2.dateText.setText(items.get(position).getCreateddate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates rv_prm_grader_outstanding and looks up its four text views
        // once, so binding only sets text.
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_prm_grader_outstanding, parent, false);
        return new GraderViewHolder(v);
    }

    public class GraderViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText;
        public TextView roadText;
        public TextView shiftText;
        public TextView dateText;

        public GraderViewHolder(View itemView) {
            super(itemView);

            unitText = itemView.findViewById(R.id.tv_unit);
            roadText = itemView.findViewById(R.id.tv_jalan);
            shiftText = itemView.findViewById(R.id.tv_shift_name);
            dateText = itemView.findViewById(R.id.tv_tgl);
        }
    }
}
