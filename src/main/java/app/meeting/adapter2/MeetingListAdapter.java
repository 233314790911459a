/*
 * Shows a list of meetings where each row has a header text, a percentage text and a nested
 * RecyclerView of that meeting's steps. onCreateViewHolder inflates rv_pertemuan, and
 * MeetingViewHolder looks up the three views once. onBindViewHolder then fills them and gives the
 * nested list a fresh layout manager and a StepListAdapter over the meeting's getPertemuan_data
 * list.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsPertemuan;
import com.calnovik.onepama.new_points.R;

import app.util.ApiContainer;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsPertemuan> meetings;
    /**
     * Reassigned on every bind, so it refers only to the step adapter of the row bound last, not
     * to any particular row.
     */
    public StepListAdapter stepAdapter;

    public MeetingListAdapter(Context context, List<ClsPertemuan> meetings) {
        this.context = context;
        this.meetings = meetings;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MeetingViewHolder; the raw
        // Adapter type is what makes the cast necessary.
        MeetingViewHolder meetingViewHolder = (MeetingViewHolder) holder;
        meetingViewHolder.tvHeader.setText(ApiContainer.nullToBlank(meetings.get(position).getPertemuan_desc()));
        meetingViewHolder.tvPercentage.setText(ApiContainer.nullToBlank(String.valueOf(meetings.get(position).getPercentage())));
        // A LayoutManager can be attached to only one RecyclerView, so each bind, including a bind
        // of a recycled row, gets its own new manager.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        meetingViewHolder.stepList.setLayoutManager(llm);
        stepAdapter = new StepListAdapter(context, meetings.get(position).getPertemuan_data());
        meetingViewHolder.stepList.setAdapter(stepAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pertemuan, parent, false);
        return new MeetingViewHolder(itemView);
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvPercentage;
        public RecyclerView stepList;

        public MeetingViewHolder(View view) {
            super(view);

            tvHeader = view.findViewById(R.id.tv_header);
            tvPercentage = view.findViewById(R.id.tv_persen_kehadrian);
            stepList = view.findViewById(R.id.rv_langkah);
        }
    }
}
