/*
 * Retrofit callback that fills the attendance list of a METListMeeting screen and decides which of
 * that screen's layouts are visible. A successful reply with records builds a
 * MeetingAttendanceAdapter and shows recyclerView. A successful reply with no records shows
 * noDataLayout. An unsuccessful reply or a failed call shows failedConnectLayout. Each of these
 * branches ends by hiding progressLayout and stopping the swipeRefresh spinner.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.model.ClsMETAttendance;
import com.calnovik.general.mtbu.imeet.activity.METListMeeting;
import app.ui.list.MeetingAttendanceAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AttendanceListCallback implements Callback<List<ClsMETAttendance>> {
    /**
     * Screen whose public views this callback writes to directly, so its recyclerView and layouts
     * must be bound before the reply arrives.
     */
    public final METListMeeting meeting;

    public AttendanceListCallback(METListMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onResponse(Call<List<ClsMETAttendance>> call, Response<List<ClsMETAttendance>> response) {
        if(response.isSuccessful()){
            List<ClsMETAttendance> data = response.body();
            if(data.size()>0){
                if(data.size()>0){
                    // The adapter is kept on the screen as well as set on the list, so the screen
                    // holds the one built from the latest reply. The listener is an anonymous
                    // instance that overrides nothing.
                    meeting.adapter =  new MeetingAttendanceAdapter(data, new MeetingAttendanceAdapter.MeetingAttendanceListener() {
                    });
                    meeting.recyclerView.setAdapter(meeting.adapter);
                    meeting.adapter.notifyDataSetChanged();
                    meeting.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    meeting.helpLayout.setVisibility(View.VISIBLE);
                    meeting.recyclerView.setVisibility(View.GONE);
                }
            } else {
                meeting.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Runs for both the filled and the empty list, ending the loading state of a
            // successful reply.
            meeting.progressLayout.setVisibility(View.GONE);
            meeting.swipeRefresh.setRefreshing(false);
        } else {
            meeting.failedConnectLayout.setVisibility(View.VISIBLE);
            meeting.progressLayout.setVisibility(View.GONE);
            meeting.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETAttendance>> call, Throwable t) {
        // A network or conversion failure gets the same screen as an unsuccessful HTTP reply.
        meeting.failedConnectLayout.setVisibility(View.VISIBLE);
        meeting.progressLayout.setVisibility(View.GONE);
        meeting.swipeRefresh.setRefreshing(false);
    }
}
