/*
 * Updates the last-update label on the unit productivity screen. On a successful response it
 * reformats the server timestamp from "yyyy-MM-dd'T'HH:mm:ss" to "dd-MMM-yyyy HH:mm" with
 * ApiContainer.reformatDate2 and shows it after "Last Update : ". Network failures and non-2xx
 * responses change nothing.
 */
package app.omas.ui;

import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.model.ClsListUnitProdtyOmas;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitProdtyCallback implements Callback<ClsListUnitProdtyOmas> {
    public final GalritoMobileOmas activity;

    public UnitProdtyCallback(GalritoMobileOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsListUnitProdtyOmas> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ClsListUnitProdtyOmas> call, Response<ClsListUnitProdtyOmas> response) {
        if (response.isSuccessful()) {
            ClsListUnitProdtyOmas data = response.body();

            // Any exception, whether from a null body or from the reformat, is swallowed, and the
            // label keeps its earlier text.
            try{
                activity.statisticText.setText("Last Update : "+
                        ApiContainer.reformatDate2(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd-MMM-yyyy HH:mm",
                                data.getLast_update())
                );
            }catch (Exception ex){}
        }
    }
}
