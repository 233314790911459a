/*
 * Retrofit callback for the lamp list that is loaded in review mode. On a successful, non-empty
 * response it puts the first item's district into belnoTixText and the lokasi values of all items
 * into lokasiText. Failures and empty lists leave both texts unchanged.
 */
package app.belnotix.callback;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelnoTixListCallback implements Callback<List<ClsBelnoTixList>> {
    public final BelnoTixAssignGL belnoTixActivity;

    public BelnoTixListCallback(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsBelnoTixList>> call, Response<List<ClsBelnoTixList>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsBelnoTixList> responseBelnotixList = response.body();
                ArrayList<String> listLokasi = new ArrayList<>();
                ArrayList<String> listBelnoTix = new ArrayList<>();
                if (responseBelnotixList.size() > 0) {
                    belnoTixActivity.belnoTixText.setText(responseBelnotixList.get(0).getDistrict());
                    for (ClsBelnoTixList tl : responseBelnotixList) {
                        listLokasi.add(tl.getLokasi());
                    }
                    // The list becomes text through ArrayList.toString(), so locations A and B
                    // show as "[A, B]", and a null lokasi shows as "null".
                    belnoTixActivity.lokasiText.setText(listLokasi + "");
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsBelnoTixList>> call, Throwable t) {
    }
}
