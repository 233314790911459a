/*
 * Shows meeting rooms (ClsMETRuangMeeting) by their descruang text, with no filtering; each bind
 * attaches a MeetingRoomClickListener carrying the adapter, the listener and that row's room to
 * the holder's item view.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RoomMeetingAdapter extends RecyclerView.Adapter<
        RoomMeetingAdapter.RoomViewHolder> {

    public RoomListener listener;
    /**
     * Read directly by binding and counting; the adapter has no separate full list.
     */
    public List<ClsMETRuangMeeting> rooms;
    public View rowView;

    /** Interface for click events */
    public interface RoomListener {
    }

    public RoomMeetingAdapter(List<ClsMETRuangMeeting> roomList, RoomListener listener) {
        this.rooms = roomList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept as the latest inflated row; binding uses the holder's itemView instead.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_ruang_meeting, parent, false);
        return new RoomViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        holder.titleText.setText(rooms.get(position).getDescruang());
        ClsMETRuangMeeting room = rooms.get(position);
        // Built on each bind so the listener holds the room currently shown in this holder.
        holder.itemView.setOnClickListener(new MeetingRoomClickListener(this, listener, room));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return rooms != null ? rooms.size() : 0;
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public RoomViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            titleText = itemView.findViewById(R.id.txt_field);
        }
    }
}
