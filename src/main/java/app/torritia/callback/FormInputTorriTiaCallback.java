/*
 * Handles the result of a meal-menu request for FormInputTorriTiaActivity. Each outcome first
 * closes the shared progress dialog held in DateFormatter. It then either fills six text views
 * (mess and office for breakfast, lunch and dinner) from the returned lists or shows an info
 * dialog. The menu views are touched only when the HTTP call succeeded and the body's status flag
 * is true; transport failures and rejected replies only produce a dialog.
 */
package app.torritia.callback;

import com.calnovik.syvoro.activity.FormInputTorriTiaActivity;
import com.calnovik.syvoro.model.ClsMeal;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormInputTorriTiaCallback implements Callback<ClsMeal> {

    public final FormInputTorriTiaActivity activity;

    public FormInputTorriTiaCallback(FormInputTorriTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsMeal> call, Throwable t) {
        // Any exception from dismissing is swallowed, so a progress dialog that is null or already
        // gone does not stop the error dialog below from showing.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        String errorMessage = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n";
        ApiContainer.showTitledDialog(this.activity, "Info", errorMessage);
    }

    @Override
    public void onResponse(Call<ClsMeal> call, Response<ClsMeal> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        // Retrofit leaves body() null for non-2xx responses, so HTTP errors fall to the last
        // branch and show the status code and reason, e.g. "404 Not Found".
        if (response.body() != null) {
            // A body that is present but whose status flag is false goes to the else branch and
            // shows its remarks text instead of filling the menu.
            if (response.isSuccessful() && response.body().isStatus()) {
                // Called before the three loops, so every menu text set below is applied after
                // whatever this call does to the views.
                FormInputTorriTiaActivity.refreshMenuUnavailable(activity);

                //to handle breakfast
                List<ClsMeal.ClsMealDetail> dataBreakfast = response.body().getDataBreakfast();
                // The list is read with size(), so the body must supply a non-null list. Entries
                // are scanned in order, and a later match for the same location overwrites an
                // earlier one.
                if (dataBreakfast.size() > 0) {
                    for (ClsMeal.ClsMealDetail detail : dataBreakfast) {
                        // "Mess" must equal the whole location ignoring case, while
                        // "Office/Tambang" is a case-sensitive substring. So "MESS" fills the mess
                        // view, but "office/tambang" fills neither, and no value can pass both
                        // tests.
                        if (detail.LOKASI_MEALS.equalsIgnoreCase("Mess")) {
                            activity.messBreakfastText.setText(detail.NAMA_MAKANAN);
                        }
                        if (detail.LOKASI_MEALS.contains("Office/Tambang")) {
                            activity.officeBreakfastText.setText(detail.NAMA_MAKANAN);
                        }
                    }
                }
                //to handle lunch
                List<ClsMeal.ClsMealDetail> dataLunch = response.body().getDataLunch();
                // Lunch uses the same matching rules as breakfast, writing to the two lunch views.
                if (dataLunch.size() > 0) {
                    for (ClsMeal.ClsMealDetail detail : dataLunch) {
                        if (detail.LOKASI_MEALS.equalsIgnoreCase("Mess")) {
                            activity.messLunchText.setText(detail.NAMA_MAKANAN);
                        }
                        if (detail.LOKASI_MEALS.contains("Office/Tambang")) {
                            activity.officeLunchText.setText(detail.NAMA_MAKANAN);
                        }
                    }
                }
                //to handle dinner
                List<ClsMeal.ClsMealDetail> dataDinner = response.body().getDataDinner();
                // Dinner uses the same matching rules, writing to the two dinner views.
                if (dataDinner.size() > 0) {
                    for (ClsMeal.ClsMealDetail detail : dataDinner) {
                        if (detail.LOKASI_MEALS.equalsIgnoreCase("Mess")) {
                            activity.messDinnerText.setText(detail.NAMA_MAKANAN);
                        }
                        if (detail.LOKASI_MEALS.contains("Office/Tambang")) {
                            activity.officeDinnerText.setText(detail.NAMA_MAKANAN);
                        }
                    }
                }
            } else {
                ApiContainer.showTitledDialog(this.activity, "Info", response.body().remarks);
            }
        } else {
            ApiContainer.showTitledDialog(this.activity, "Info", response.code() + " " + response.message());
        }
    }
}
