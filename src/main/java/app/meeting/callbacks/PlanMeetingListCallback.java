/*
 * Retrofit callback that shows a METPlanMeeting screen's plan meetings in its recyclerView through
 * a MeetingListAdapter. The adapter's listener is a MeetingActionListener built from this
 * callback, not from the screen. A successful reply with records shows the list, and one with none
 * shows noDataLayout. An unsuccessful reply or a failed call shows failedConnectLayout. Each
 * branch hides progressLayout and stops swipeRefresh.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.mtbu.imeet.activity.METPlanMeeting;
import app.ui.list.MeetingListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PlanMeetingListCallback implements Callback<List<ClsMETPlanMeeting >> {
    /**
     * The list listener receives this callback, so this field is how it reaches the screen.
     */
    public final METPlanMeeting planMeeting;

    public PlanMeetingListCallback(METPlanMeeting c) {
        planMeeting = c;
    }

    @Override
    public void onResponse(Call<List<ClsMETPlanMeeting>> call, Response<List<ClsMETPlanMeeting>> response) {
        if(response.isSuccessful()){
            List<ClsMETPlanMeeting> data = response.body();
            if(data.size()>0){
                if(data.size()>0){
                    // Unlike AttendanceListCallback, the adapter is not kept on the screen. Each
                    // successful load sets a fresh one on the list.
                    planMeeting.recyclerView.setAdapter(new MeetingListAdapter(data, new MeetingActionListener(this)));
                    planMeeting.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    planMeeting.helpLayout.setVisibility(View.VISIBLE);
                    planMeeting.recyclerView.setVisibility(View.GONE);
                }
            } else {
                planMeeting.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Shared by the filled and the empty case, ending the loading state of a successful
            // reply.
            planMeeting.progressLayout.setVisibility(View.GONE);
            planMeeting.swipeRefresh.setRefreshing(false);
        } else {
            planMeeting.failedConnectLayout.setVisibility(View.VISIBLE);
            planMeeting.progressLayout.setVisibility(View.GONE);
            planMeeting.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETPlanMeeting>> call, Throwable t) {
        // A failed call gets the same screen as an unsuccessful HTTP reply.
        planMeeting.failedConnectLayout.setVisibility(View.VISIBLE);
        planMeeting.progressLayout.setVisibility(View.GONE);
        planMeeting.swipeRefresh.setRefreshing(false);
    }
}
