/*
 * Lists indirect-cost tasks in a RecyclerView, each card showing a labelled period, achievement
 * level, district, week and not-achieved count. The status field, set once in the constructor,
 * decides which icon marks read-only tasks. Each bound row gets an OpenTimelineClickListener that
 * reads tasks, status and context back from this adapter to open that task's timeline. The holder
 * stores the icon container's original background when it is created, so binding can restore it.
 */
package app.flus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.flus.model.TaskListIndirect;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class TaskListIndirectAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * The caller's list replaces this empty default and is kept by reference; the click listener
     * indexes into it by adapter position.
     */
    public List<TaskListIndirect.Datum> tasks = new ArrayList<>();

    // 2 shows read-only items with a lock icon
    public int status = 0;

    public TaskListIndirectAdapter(Context context, List<TaskListIndirect.Datum> data, int status) {
        this.context = context;
        this.tasks = data;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskListIndirectHolder h = (TaskListIndirectHolder) holder;
        h.periodText.setText(ViewUtils.newBuilder("Periode : ").append(tasks.get(position).getPeriod()).toString());
        h.achievementText.setText(ViewUtils.newBuilder("Level Achievement : ").append(tasks.get(position).getLevelAcvment()).toString());
        h.distrikText.setText(ViewUtils.newBuilder("Distrik : ").append(tasks.get(position).getDistrik()).toString());
        h.weekText.setText(ViewUtils.newBuilder("Week : ").append(tasks.get(position).getWeek()).toString());
        h.totalNotAchieveText.setText(ViewUtils.newBuilder("Jumlah Not Achievement : ").append(tasks.get(position).getTotalNotAchieve()).toString());


        // Read-only items get the lock or tasks icon; other items get the layout's own icon back,
        // so a recycled holder does not keep the icon of an earlier read-only row.
        if (tasks.get(position).isIs_readonly()) {
            // A disabled item view does not call its click listener, so read-only tasks cannot
            // open the timeline even though a listener is still attached below.
            h.itemView.setEnabled(false);
            if (status == 2) {
                h.iconLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_lock));
            } else {

                h.iconLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_tasks_solid));
            }
        } else {
            h.itemView.setEnabled(true);
            h.iconLayout.setBackground(h.defaultIconBackground);
        }

        // A new listener is created on every bind and replaces the previous one on the recycled
        // view.
        h.itemView.setOnClickListener(new OpenTimelineClickListener(this, h));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout and view ids come from the general module's R class, while the icon
        // drawables above come from the other R imported at the top.
        View view = LayoutInflater.from(context)
                .inflate(com.calnovik.onepama.general.R.layout.item_view_indirect_cost, parent, false);

        return new TaskListIndirectHolder(view);
    }


    public class TaskListIndirectHolder extends RecyclerView.ViewHolder {

        public TextView periodText;
        public TextView achievementText;
        public TextView weekText;
        public TextView distrikText;
        public TextView totalNotAchieveText;
        public LinearLayout iconLayout;
        /**
         * The lImgIcon background as inflated, kept so that rows which are not read-only can undo
         * an icon set on the same holder for an earlier row.
         */
        private Drawable defaultIconBackground;

        public TaskListIndirectHolder(View v) {
            super(v);


            periodText = v.findViewById(com.calnovik.onepama.general.R.id.tvPeriod);
            achievementText = v.findViewById(com.calnovik.onepama.general.R.id.tvAch);
            weekText = v.findViewById(com.calnovik.onepama.general.R.id.tvWeek);
            distrikText = v.findViewById(com.calnovik.onepama.general.R.id.tvDistrik);
            totalNotAchieveText = v.findViewById(com.calnovik.onepama.general.R.id.tvAchJml);

            CardView cardView = v.findViewById(com.calnovik.onepama.general.R.id.cvBody);
            iconLayout = v.findViewById(com.calnovik.onepama.general.R.id.lImgIcon);
            defaultIconBackground = iconLayout.getBackground();
        }

    }
}
