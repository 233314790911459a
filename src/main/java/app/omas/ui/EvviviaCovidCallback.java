/*
 * Reacts to the agreement request started from MainOmas. When the body has data, it opens
 * FormKesepakatanMtbu and passes the title and paragraph as the "title" and "paragraph" extras. An
 * error status or absent data shows a "Check Data Failed" snackbar in the "merah" style. A network
 * failure shows nothing.
 */
package app.omas.ui;

import android.content.Intent;

import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.activity.MainOmas;
import com.calnovik.omas.model.ClsEvviviaCovidResultOmas;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback for the COVID agreement API request.
// Navigates to the FormKesepakatanMtbu screen to display the COVID text.
public class EvviviaCovidCallback implements Callback<ClsEvviviaCovidResultOmas> {
    public final MainOmas activity;

    public EvviviaCovidCallback(final MainOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsEvviviaCovidResultOmas> call, Response<ClsEvviviaCovidResultOmas> response) {
        if (response.isSuccessful()) {
            ClsEvviviaCovidResultOmas result = response.body();

            // Only getData() is checked for null, so a successful reply whose data has null fields
            // still starts the screen, with null extras.
            if (result.getData() != null) {
                Intent intent = new Intent(activity, FormKesepakatanMtbu.class);
                intent.putExtra("title", result.getData().getTitle());
                intent.putExtra("paragraph", result.getData().getParagraph());
                activity.startActivity(intent);
            } else {
                new SnackbarHelper(activity, ApiContainer.nullToBlank("Check Data Failed"), "merah");
            }
        } else {
            new SnackbarHelper(activity, ApiContainer.nullToBlank("Check Data Failed"), "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsEvviviaCovidResultOmas> call, Throwable t) {

    }
}
