/*
 * Builds the suggestion list for the work-order box. It copies the reply, keeps each work-order
 * value that contains the typed keyword regardless of case, and sets the matches as the box's
 * adapter. The dropdown opens only while the box has focus, and with no match the earlier
 * suggestions remain.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkOrderFilterCallback implements Callback<List<ClsListLKM>> {
    public final QuarotixInputLKM inputLkm;
    /**
     * The keyword is captured when the request is sent, so a late reply filters by the text typed
     * at that time.
     */
    public final String keyword;

    public WorkOrderFilterCallback(QuarotixInputLKM lkm, String keyword){
        inputLkm = lkm;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call<List<ClsListLKM>> call, Response<List<ClsListLKM>> response) {
        if (response.isSuccessful()){
            List<ClsListLKM> body = response.body();
            ArrayList<ClsListLKM> listBody = new ArrayList<>();
            ArrayList<String> selectedFromList = new ArrayList<>();

            if (body.size() > 0){
                for (ClsListLKM item: body){
                    listBody.add(item);
                }
            }

            try {
                if (listBody.size() > 0){
                    for (ClsListLKM item: listBody){
                        // Example: keyword "wo1" matches "WO123" and "xwo1" but not "W-O1".
                        if (item.getWork_order().toLowerCase().toString().contains(keyword.toLowerCase())){
                            selectedFromList.add(item.getWork_order());
                        }
                    }

                    if (selectedFromList.size() > 0){
                        // This overwrites the screen's shared adapter field, which the unit filter
                        // also writes, so the field holds whichever suggestions were built last.
                        inputLkm.adapter = new ArrayAdapter<>(inputLkm, android.R.layout.simple_dropdown_item_1line, selectedFromList);
                        inputLkm.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        inputLkm.workOrderInput.setAdapter(inputLkm.adapter);

                        // The dropdown is shown only if the box still has focus when the
                        // asynchronous reply arrives.
                        if (inputLkm.workOrderInput.hasFocus()){
                            inputLkm.workOrderInput.showDropDown();
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsListLKM>> call, Throwable t) {

    }
}
