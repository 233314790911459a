/*
 * Retrofit callback that fills the roster form's mekanikSpinner with NRP values from the mechanic
 * list. Unlike the district callbacks, it builds a fresh local list on each response, so earlier
 * values are dropped rather than accumulated. The list is wrapped in a new ArrayAdapter stored in
 * the form's districtSpinnerAdapter field.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NrpCallback implements Callback<List<ClsListMekanikQuarotix>> {

    public final FormRosterPerMekanik mekanik;

    public NrpCallback(FormRosterPerMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {

        if (response.isSuccessful()) {

            List<ClsListMekanikQuarotix> items = response.body();

            try {
                List<String> usernameList = new ArrayList<>();
                // An empty response leaves the spinner's old adapter in place.
                if(items.size() > 0) {

                    for (ClsListMekanikQuarotix stck : items) {
                        // Keeps first occurrences in server order: NRPs A, B, A become [A, B].
                        if (!usernameList.contains(stck.getNrp())) {
                            usernameList.add(stck.getNrp());
                        }

                    }

                    mekanik.districtSpinnerAdapter = new ArrayAdapter<String>(mekanik, R.layout.temp_item_spinner3, usernameList);
                    mekanik.districtSpinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    mekanik.mekanikSpinner.setAdapter(mekanik.districtSpinnerAdapter);

                }




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {

    }
}
