/*
 * Loads the category list into ValroLinCreate: on a successful status the shared kategoriCutiList
 * is replaced with the returned data and the category spinner is rebuilt from it.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinCategoryCallback implements Callback<ClsValroLin.ClsResponsekategori> {
    public final ValroLinCreate activity;

    public ValroLinCategoryCallback(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponsekategori> call, Response<ClsValroLin.ClsResponsekategori> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Clearing before adding keeps a repeated response from duplicating entries, and
                // the spinner is set up only after the list holds the new data.
                activity.kategoriCutiList.clear();
                activity.kategoriCutiList.addAll(response.body().getData());
                ValroLinCreate.setupKategoriSpinner(activity);
            }
        }
    }

    /**
     * Failures and false statuses are ignored, so the spinner keeps whatever entries it had.
     */
    @Override
    public void onFailure(Call<ClsValroLin.ClsResponsekategori> call, Throwable t) {

    }
}
