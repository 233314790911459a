/*
 * Retrofit callback that fills the typeSpinner of a METInputPlanMeeting screen with meeting type
 * descriptions. On a successful, non-empty reply it collects each record's desctype in reply order
 * and builds an ArrayAdapter with the shared item and dropdown layouts. It stores that adapter as
 * picAdapter and sets it on typeSpinner. An unsuccessful or empty reply, or a failed call, changes
 * nothing.
 */
package app.meeting.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMETTypeMeeting;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TypeSpinnerCallback implements Callback<List<ClsMETTypeMeeting>> {
    public final METInputPlanMeeting meeting;

    public TypeSpinnerCallback(METInputPlanMeeting m) {
        meeting = m;
    }

    @Override
    public void onResponse(Call<List<ClsMETTypeMeeting>> call, Response<List<ClsMETTypeMeeting>> response) {
        if(response.isSuccessful()){
            List<ClsMETTypeMeeting> data = response.body();
            if(data.size()>0){
                ClsMETTypeMeeting def = data.get(0);
                // The descriptions keep reply order, so spinner position 0 always shows the first
                // record's desctype.
                List<String> typeDescs = new ArrayList<>();
                for (ClsMETTypeMeeting typeMeeting :
                        data) {
                    typeDescs.add(typeMeeting.getDesctype());
                }
                meeting.picAdapter = new ArrayAdapter<>(meeting,
                        R.layout.temp_item_spinner3,
                        typeDescs);
                meeting.picAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                meeting.typeSpinner.setAdapter(meeting.picAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETTypeMeeting>> call, Throwable t) {

    }
}
