/*
 * Lists start/stop time pairs and lets the user delete a row. Deletion reaches into the hosting
 * activity: the context must be a SimLWOMekanik, whose listTime and timeAdapter are edited
 * directly. The adapter is therefore expected to be that activity's timeAdapter, working over its
 * listTime.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimLWOMekanik;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsTime;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsTime> timeList;
    /**
     * Must be a SimLWOMekanik, because the delete handler casts it; any other context throws
     * ClassCastException on the first delete tap.
     */
    public Context context;

    public TimeAdapter(Context context, List<ClsTime> timeList) {
        this.context = context;
        this.timeList = timeList;
    }

    @Override
    public int getItemCount() {
        return this.timeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder_, final int position) {
        TimeViewHolder mHolder = (TimeViewHolder) mHolder_;

        mHolder.start.setText(this.timeList.get(position).getStart());
        mHolder.stop.setText(this.timeList.get(position).getStop());
        mHolder.deleteImage.setOnClickListener(view -> {
            // the bound position is stale after earlier removals, so use the current one
            int index = mHolder.getAdapterPosition();
            // NO_POSITION means the holder has been removed or a layout pass is pending; ignoring
            // the tap avoids removing the wrong index.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            SimLWOMekanik activity = (SimLWOMekanik) context;
            // Removing from the activity's list and notifying just that index lets RecyclerView
            // animate the removal. For example, deleting row 2 of 4 leaves 3 rows, and the former
            // row 3 now reports position 2.
            activity.listTime.remove(index);
            activity.timeAdapter.notifyItemRemoved(index);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_time, parent, false);
        return new TimeViewHolder(view);
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView start;
        public TextView stop;
        public ImageView deleteImage;

        public TimeViewHolder(View view) {
            super(view);
            start = view.findViewById(R.id.tv_start);
            stop = view.findViewById(R.id.tv_stop);
            deleteImage = view.findViewById(R.id.img_delete);
        }
    }
}
