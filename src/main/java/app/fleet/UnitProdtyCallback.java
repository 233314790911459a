/*
 * Shows when the unit productivity data was last updated. The body's create_at timestamp is
 * reformatted from yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yyyy HH:mm and written to the statistics text.
 * A non-success status, a network failure, or any exception while reading or reformatting the
 * date, such as one from a null body, leaves the text unchanged.
 */
package app.fleet;

import com.calnovik.general.mtbu.fpt.activity.FormListUnitProdty;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitProdtyCallback implements Callback<ClsListUnitProdty> {

    public final FormListUnitProdty prodty;

    public UnitProdtyCallback(FormListUnitProdty prodty) {
        this.prodty = prodty;
    }

    @Override
    public void onResponse(Call<ClsListUnitProdty> call, Response<ClsListUnitProdty> response) {
        if (response.isSuccessful()) {
            ClsListUnitProdty body = response.body();
            try {
                String fDate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", body.getCreate_at());
                prodty.statisticsText.setText("Last Update : " + fDate);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Override
    public void onFailure(Call<ClsListUnitProdty> call, Throwable t) {

    }
}
