/*
 * Retrofit callback that feeds unit suggestions to the GalritoMobileOmas unit field. The rows of a
 * successful response are copied into a new list, and their unit strings are collected in response
 * order, duplicates included. Those strings go into a new ArrayAdapter stored as the activity's
 * districtAdapter and set on unitField. The dropdown opens only if the field still has focus.
 * Error statuses and failures leave the field unchanged, and exceptions while building the adapter
 * are only logged.
 */
package app.omas.ui;

import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.model.ClsWosUnitDetailOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosUnitCallback implements Callback<List<ClsWosUnitDetailOmas>> {

    public final GalritoMobileOmas activity;
    public final String searchText;

    public WosUnitCallback(GalritoMobileOmas activity, String searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetailOmas>> call, Response<List<ClsWosUnitDetailOmas>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitDetailOmas> items = response.body();
            List<ClsWosUnitDetailOmas> itemList = new ArrayList<>();

            // A null body throws at this size check, which sits outside the try below, so that
            // exception is not logged there.
            if (items.size() > 0) {
                for (ClsWosUnitDetailOmas item : items) {
                    itemList.add(item);
                }
            }

            try {
                List<String> textItems = new ArrayList<>();

                if (itemList.size() > 0) {
                    for (ClsWosUnitDetailOmas itema : itemList) {
                        // Units are added as they come, so repeated or null units appear in the
                        // suggestions as given.
                        textItems.add(itema.getUnit());
                    }
                    // An empty result keeps the adapter the field already had.
                    if(textItems.size() > 0) {
                        activity.districtAdapter = new ArrayAdapter<String>(activity,android.R.layout.simple_dropdown_item_1line,textItems);
                        activity.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                        activity.unitField.setAdapter(activity.districtAdapter);

                        // The dropdown opens only while the field is focused, so suggestions do
                        // not appear over a field the user has already left.
                        if(activity.unitField.hasFocus()){
                            activity.unitField.showDropDown();
                        }
                    }
                }
            } catch(Exception exc){
                ViewUtils.logDebugException(exc, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetailOmas>> call, Throwable t) {}

}
