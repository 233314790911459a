/*
 * Retrofit callback that refills the BDSarana activity's lambungInput suggestions with the
 * no_pintu_sarana value of each returned record.
 */
package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.BDSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaranaListCallback implements Callback<List<ClsRefDriverSarana>> {

    public final BDSarana activity;

    public SaranaListCallback(BDSarana bd) {
        this.activity = bd;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        // Only the body is checked, so any list, even an empty one, replaces the suggestions; a
        // null body or a failed call keeps the old ones.
        if(response.body() != null){
            // Clearing first stops results from earlier responses piling up in the shared items
            // list.
            activity.items.clear();

            for (ClsRefDriverSarana datum : response.body()) {
                activity.items.add(datum.getNo_pintu_sarana());
            }

            activity.lambungAdapter =  new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, activity.items);
            activity.lambungInput.setAdapter(activity.lambungAdapter);
            // The dropdown opens only while the field has focus.
            if (activity.lambungInput.hasFocus()) {
                activity.lambungInput.showDropDown();
            }


        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

    }
}
