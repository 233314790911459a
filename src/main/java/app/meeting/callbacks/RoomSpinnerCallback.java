/*
 * Retrofit callback that fills the roomSpinner of a METInputPlanMeeting screen with room
 * descriptions. On a successful, non-empty reply it collects each record's descruang in reply
 * order and wraps the list in an ArrayAdapter with the shared spinner layouts. It stores that
 * adapter as typeAdapter and sets it on roomSpinner. An unsuccessful or empty reply, or a failed
 * call, leaves the spinner unchanged.
 */
package app.meeting.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class RoomSpinnerCallback implements Callback<List<ClsMETRuangMeeting>> {
    public final METInputPlanMeeting meeting;

    public RoomSpinnerCallback(METInputPlanMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onResponse(Call<List<ClsMETRuangMeeting>> call, Response<List<ClsMETRuangMeeting>> response) {
        if(response.isSuccessful()){
            List<ClsMETRuangMeeting> data = response.body();
            if(data.size()>0){
                ClsMETRuangMeeting def = data.get(0);
                // Only the descriptions reach the spinner, so position i matches data element i.
                // For two rooms "A" and "B", position 1 is "B".
                List<String> roomDescs = new ArrayList<>();
                for (ClsMETRuangMeeting roomMeeting :
                        data) {
                    roomDescs.add(roomMeeting.getDescruang());
                }
                meeting.typeAdapter = new ArrayAdapter<>(meeting,
                        R.layout.temp_item_spinner3,
                        roomDescs);
                meeting.typeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                meeting.roomSpinner.setAdapter(meeting.typeAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETRuangMeeting>> call, Throwable t) {

    }
}
