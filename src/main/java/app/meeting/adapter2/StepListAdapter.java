/*
 * Lists the steps of one meeting inside a MeetingListAdapter row. Each row shows the meeting
 * number and the step number taken from the step's getPertemuan_detail. Tapping the row's action
 * layout runs a StepClickListener, which reads context and steps back from this adapter to open
 * the detail screen.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsPertemuan;
import com.calnovik.onepama.new_points.R;

import app.util.ApiContainer;

import java.util.List;

public class StepListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read by StepClickListener at tap time, so it must still hold the same items at the positions
     * the rows were bound with.
     */
    public List<ClsPertemuan.ClsPertemuanDetail.ClsPertemuanDetailR> steps;

    public StepListAdapter(Context context, List<ClsPertemuan.ClsPertemuanDetail.ClsPertemuanDetailR> step) {
        this.context = context;
        this.steps = step;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StepViewHolder stepViewHolder = (StepViewHolder) holder;
        // String.valueOf turns the value into text first, so setText receives a String and never
        // an int that it would treat as a resource id.
        stepViewHolder.tvMeetingNo.setText(ApiContainer.nullToBlank(String.valueOf(steps.get(position).getPertemuan_detail().getPERTEMUAN_KE())));
        stepViewHolder.tvStepNo.setText(ApiContainer.nullToBlank(String.valueOf(steps.get(position).getPertemuan_detail().getLANGKAH_KE())));

        // A new listener is attached on every bind and replaces the one a recycled row held, so a
        // tap always uses the row's current position.
        stepViewHolder.actionLayout.setOnClickListener(new StepClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pertemuan_langkah, parent, false);
        return new StepViewHolder(itemView);
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMeetingNo;
        public TextView tvStepNo;
        public LinearLayout actionLayout;

        public StepViewHolder(View view) {
            super(view);

            tvMeetingNo = view.findViewById(R.id.tv_pertemuan_ke);
            tvStepNo = view.findViewById(R.id.tv_langkah_ke);
            actionLayout = view.findViewById(R.id.lnr_action);
        }
    }
}
