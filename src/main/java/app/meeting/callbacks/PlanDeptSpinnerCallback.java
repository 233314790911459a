/*
 * Retrofit callback that loads department codes into the picSpinner of a METInputPlanMeeting
 * screen. On a successful, non-empty reply it collects each record's dept_code in reply order and
 * builds an ArrayAdapter with the shared spinner item and dropdown layouts. It stores that adapter
 * in the screen's roomAdapter field before setting it on picSpinner. An unsuccessful or empty
 * reply, or a failed call, leaves the spinner as it was.
 */
package app.meeting.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMETDept;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PlanDeptSpinnerCallback implements Callback<List<ClsMETDept>> {
    public final METInputPlanMeeting meeting;

    public PlanDeptSpinnerCallback(METInputPlanMeeting m) {
        meeting = m;
    }

    @Override
    public void onResponse(Call<List<ClsMETDept>> call, Response<List<ClsMETDept>> response) {
        if(response.isSuccessful()){
            List<ClsMETDept> data = response.body();
            if(data.size()>0){
                ClsMETDept def = data.get(0);
                List<String> deptDescs = new ArrayList<>();
                for (ClsMETDept deptMeeting :
                        data) {
                    deptDescs.add(deptMeeting.getDept_code());
                }
                // Each spinner callback for this screen writes its own adapter field: this one
                // roomAdapter, RoomSpinnerCallback typeAdapter and TypeSpinnerCallback picAdapter.
                // The three replies can therefore arrive in any order without replacing one
                // another's adapter.
                meeting.roomAdapter = new ArrayAdapter<>(meeting,
                        R.layout.temp_item_spinner3,
                        deptDescs);
                meeting.roomAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                meeting.picSpinner.setAdapter(meeting.roomAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETDept>> call, Throwable t) {

    }
}
