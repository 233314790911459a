/*
 * Supplies unit suggestions to the autocomplete input on the mobile screen. It copies the response
 * list, extracts each unit name and installs an ArrayAdapter over the names on the input. The
 * dropdown opens only if the input has focus. Empty results leave the earlier adapter in place,
 * exceptions are logged and network failures are ignored.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosUnitDropdownCallback implements Callback<List<ClsWosUnitDetail>> {
    private final GalritoMobile mobile;
    private final String unitFilter;

    public WosUnitDropdownCallback(GalritoMobile mobile, String unitFilter) {
        this.mobile = mobile;
        this.unitFilter = unitFilter;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitDetail> clsWosUnitDetails = response.body();
            List<ClsWosUnitDetail> mylist = new ArrayList<>();
            // The body is copied item by item into mylist. An empty body leaves mylist empty, and
            // the block below is skipped.
            if ( clsWosUnitDetails.size() > 0){

                for(ClsWosUnitDetail detail : clsWosUnitDetails){
                    mylist.add(detail);
                }
            }

            try {
                List<String> mList = new ArrayList<String>();
                if(mylist.size() >0){

                    for (ClsWosUnitDetail s : mylist){
                        // Names are added as they come, so a unit that appears twice is suggested
                        // twice, unlike the shift callback.
                        mList.add(s.getUnit());
                    }

                    // This check repeats the one above, since mList has one entry per item in
                    // mylist.
                    if (mList.size() > 0){

                        mobile.suggestionAdapter = new ArrayAdapter<String>(mobile, android.R.layout.simple_dropdown_item_1line, mList);
                        mobile.suggestionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        mobile.unitInput.setAdapter(mobile.suggestionAdapter);
                        // The dropdown opens only while the input has focus, so a reply that
                        // arrives after the user has left the field does not show a list.
                        if (mobile.unitInput.hasFocus()){
                            mobile.unitInput.showDropDown();
                        }
                    }
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
