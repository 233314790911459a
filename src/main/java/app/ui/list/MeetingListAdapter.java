/*
 * Shows planned meetings as one-line RecyclerView rows and forwards row clicks to a
 * MeetingClickListener built with this adapter, the caller's listener and the row's meeting
 * object.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.MeetingViewHolder> {
    public List<ClsMETPlanMeeting> meetings;
    public MeetingListener listener;
    public View rootView;


    public interface MeetingListener{

    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public MeetingViewHolder(View view) {
            super(view);
            itemView.getContext();
            titleText = view.findViewById(R.id.txt_field);
        }
    }

    public MeetingListAdapter(@Nullable List<ClsMETPlanMeeting> meetings, MeetingListener listener){
        this.meetings = meetings;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return meetings != null ? meetings.size(): 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingListAdapter.MeetingViewHolder holder, int position) {
        // Joins title, start and stop as "title | start-stop". With judul "Weekly", start "08:00"
        // and stop "09:00", the row reads "Weekly | 08:00-09:00".
        holder.titleText.setText(meetings.get(position).getJudul() + " | " + meetings.get(position).getStart() +"-"+meetings.get(position).getStop());
        // The listener goes on this holder's own view, so it always matches the row being bound.
        holder.itemView.setOnClickListener(new MeetingClickListener(this, listener,meetings.get(position)));
    }

    @NonNull
    @Override
    public MeetingListAdapter.MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rootView holds only the most recently inflated row view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_ruang_meeting, parent,false);
        return new MeetingListAdapter.MeetingViewHolder(rootView);
    }


}
