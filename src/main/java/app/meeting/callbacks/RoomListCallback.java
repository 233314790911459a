/*
 * Retrofit callback that shows a METRuangMeeting screen's rooms in its recyclerView through a
 * RoomMeetingAdapter. It gives that adapter a MeetingActivityHolder that points back to this
 * callback. A successful reply with rooms shows the list, and one with none shows noDataLayout. An
 * unsuccessful reply or a failed call shows failedConnectLayout. Each branch hides progressLayout
 * and stops the swipeRefresh spinner.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.general.mtbu.imeet.activity.METRuangMeeting;
import app.ui.list.RoomMeetingAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RoomListCallback implements Callback<List<ClsMETRuangMeeting>> {
    /**
     * Screen whose views this callback sets, and which the holder below reaches through owner.
     */
    public final METRuangMeeting roomMeeting;

    public RoomListCallback(METRuangMeeting c) {
        roomMeeting = c;
    }

    @Override
    public void onResponse(Call<List<ClsMETRuangMeeting>> call, Response<List<ClsMETRuangMeeting>> response) {
        if(response.isSuccessful()){
            List<ClsMETRuangMeeting> data = response.body();
            if(data.size()>0){
                if(data.size()>0){
                    // A new adapter and holder are built on each successful load and replace the
                    // ones from earlier loads.
                    roomMeeting.recyclerView.setAdapter(new RoomMeetingAdapter(data, new MeetingActivityHolder(this)));
                    roomMeeting.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    roomMeeting.helpLayout.setVisibility(View.VISIBLE);
                    roomMeeting.recyclerView.setVisibility(View.GONE);
                }
            } else {
                roomMeeting.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Shared by the filled and the empty case, ending the loading state of a successful
            // reply.
            roomMeeting.progressLayout.setVisibility(View.GONE);
            roomMeeting.swipeRefresh.setRefreshing(false);
        } else {
            roomMeeting.failedConnectLayout.setVisibility(View.VISIBLE);
            roomMeeting.progressLayout.setVisibility(View.GONE);
            roomMeeting.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETRuangMeeting>> call, Throwable t) {
        // A network or conversion failure gets the same screen as an unsuccessful HTTP reply.
        roomMeeting.failedConnectLayout.setVisibility(View.VISIBLE);
        roomMeeting.progressLayout.setVisibility(View.GONE);
        roomMeeting.swipeRefresh.setRefreshing(false);
    }

    /** The room list's listener: MeetingRoomClickListener reaches the room screen through its owner. */
    public static class MeetingActivityHolder implements RoomMeetingAdapter.RoomListener {
        /**
         * The callback that built this holder. Its roomMeeting field is the screen the room list
         * belongs to.
         */
        public final RoomListCallback owner;

        public MeetingActivityHolder(RoomListCallback owner) {
            this.owner = owner;
        }
    }
}
