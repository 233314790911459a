/*
 * Retrofit callback that writes one ClsMETPlanRuangan record into the header texts of
 * METListMeeting: the room description, the start and stop times joined by "|", and the title. An
 * unsuccessful reply changes nothing. A failed call shows failedConnectLayout and hides
 * progressLayout but leaves the refresh spinner alone.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.model.ClsMETPlanRuangan;
import com.calnovik.general.mtbu.imeet.activity.METListMeeting;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMeetingRoomCallback implements Callback<ClsMETPlanRuangan> {
    public final METListMeeting meeting;

    public ListMeetingRoomCallback(METListMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onResponse(Call<ClsMETPlanRuangan> call, Response<ClsMETPlanRuangan> response) {
        if(response.isSuccessful()){
            ClsMETPlanRuangan data = response.body();
            // Any exception while filling the texts is caught and dropped, so texts set before it
            // keep their new values and later ones keep their old values.
            try {
                meeting.roomText.setText(data.getDescruang().toString());
                // A start of "08:00" and a stop of "09:00" give "08:00|09:00".
                meeting.timeText.setText(data.getStart().toString() + "|" + data.getStop().toString());
                meeting.meetingText.setText(data.getJudul().toString());
            } catch (Exception e){}
        }
    }

    @Override
    public void onFailure(Call<ClsMETPlanRuangan> call, Throwable t) {
        meeting.failedConnectLayout.setVisibility(View.VISIBLE);
        meeting.progressLayout.setVisibility(View.GONE);
    }
}
