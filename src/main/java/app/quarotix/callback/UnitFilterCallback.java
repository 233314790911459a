/*
 * Builds the suggestion list for the equipment-number box. It copies the reply, keeps each unit
 * name that contains the typed keyword ignoring case, and binds the matches through a new adapter.
 * The dropdown opens only while the box has focus, and when nothing matches the earlier adapter
 * stays in place.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitFilterCallback implements Callback<List<ClsWosUnitDetail>> {
    public final QuarotixInputLKM inputLkm;
    /**
     * Text typed when the request was made; matching uses this value, not the box's current text.
     */
    public final String keyword;

    public UnitFilterCallback(QuarotixInputLKM lkm, String keyword){
        inputLkm = lkm;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        if (response.isSuccessful()){
            List<ClsWosUnitDetail> body = response.body();
            ArrayList<ClsWosUnitDetail> listBody = new ArrayList<>();
            ArrayList<String> selectedFromList = new ArrayList<>();

            if (body.size() > 0){
                for (ClsWosUnitDetail item: body){
                    listBody.add(item);
                }
            }

            try {
                if (listBody.size() > 0){
                    for (ClsWosUnitDetail item: listBody){
                        // Example: keyword "ab" matches units "AB-12" and "cab3" but not "A-B".
                        if (item.getUnit().toLowerCase().toString().contains(keyword.toLowerCase())){
                            selectedFromList.add(item.getUnit());
                        }
                    }

                    if (selectedFromList.size() > 0){
                        // The screen's shared adapter field is also written by the work-order
                        // filter, so it holds whichever suggestions were built last.
                        inputLkm.adapter = new ArrayAdapter<>(inputLkm, android.R.layout.simple_dropdown_item_1line, selectedFromList);
                        inputLkm.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        inputLkm.equipNoInput.setAdapter(inputLkm.adapter);

                        // Replies are asynchronous and can arrive after the user has left the box,
                        // so in that case the dropdown is not forced open.
                        if (inputLkm.equipNoInput.hasFocus()){
                            inputLkm.equipNoInput.showDropDown();
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
