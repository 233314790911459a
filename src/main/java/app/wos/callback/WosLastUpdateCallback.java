/*
 * Shows when unit productivity data was last updated. On a successful response it reformats the
 * body's timestamp into a display form and writes it, prefixed with a label, into the statistics
 * text view. Non-2xx responses and network failures change nothing.
 */
package app.wos.callback;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosLastUpdateCallback implements Callback<ClsListUnitProdty> {
    private final GalritoMobile mobile;

    public WosLastUpdateCallback(GalritoMobile mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<ClsListUnitProdty> call, Response<ClsListUnitProdty> response) {
        if (response.isSuccessful()) {
            ClsListUnitProdty clsListUnitProdty = response.body();
            try {
                String lastUpdateInput = clsListUnitProdty.getLast_update();
                // The input is parsed with the first pattern and rendered with the second. Text
                // that does not match the first pattern throws into the empty catch, leaving the
                // statistics text unchanged.
                String lastUpdate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", lastUpdateInput);

                mobile.statistikText.setText("Last Update : " + lastUpdate);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(Call<ClsListUnitProdty> call, Throwable t) {

    }
}
