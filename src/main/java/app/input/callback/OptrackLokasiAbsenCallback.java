/*
 * Retrofit callback that loads location names into OptrackListAbsen's locationSpinner. On a
 * successful, non-empty response, each item's LOKASI becomes one spinner entry in response order.
 * No fixed entry is placed in front, so position n is res.get(n). Exceptions raised while building
 * the list are caught and passed to ViewUtils.logException. An unsuccessful status, an empty list
 * or a network failure changes nothing.
 */
package app.input.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.optrack.activity.OptrackListAbsen;
import com.calnovik.optrack.model.ClsOptrackLokasi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackLokasiAbsenCallback implements Callback<List<ClsOptrackLokasi>> {

    public final OptrackListAbsen activity;

    public OptrackLokasiAbsenCallback(OptrackListAbsen activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsOptrackLokasi>> call, Response<List<ClsOptrackLokasi>> response) {
        if(response.isSuccessful()){
            List<ClsOptrackLokasi> res = response.body();
            // The try also covers res.size(), so an exception there is logged instead of leaving
            // the callback.
            try{
                List<String> items = new ArrayList<>();
                if (res.size() > 0){
                    for(ClsOptrackLokasi data: res) {
                        items.add(data.getLOKASI());
                    }
                    // Unlike OptrackLokasiCallback, this adapter is not stored on the activity;
                    // only the spinner holds it.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity,
                            R.layout.item_spinner, items);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    activity.locationSpinner.setAdapter(adapter);
                }
            }
            catch (Exception e){
                ViewUtils.logException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsOptrackLokasi>> call, Throwable t) {

    }
}
