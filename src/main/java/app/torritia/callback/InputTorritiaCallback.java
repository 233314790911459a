/*
 * Handles the meal-menu result for InputTorritiaActivity. It closes the shared progress dialog
 * from DateFormatter, then either fills the mess and office text views for breakfast, lunch and
 * dinner from the body's three lists or shows an info dialog. A transport failure shows a fixed
 * "Connection Failed!" message. A reply that arrives but is rejected shows the server's remarks,
 * or the HTTP status when there is no body.
 */
package app.torritia.callback;

import com.calnovik.syvoro.activity.InputTorritiaActivity;
import com.calnovik.syvoro.model.ClsMeal;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputTorritiaCallback implements Callback<ClsMeal> {

    public final InputTorritiaActivity activity;

    public InputTorritiaCallback(InputTorritiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsMeal> call, Throwable t) {
        // Exceptions while dismissing are ignored, so the failure dialog is still shown when no
        // progress dialog is open.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        ApiContainer.showTitledDialog(this.activity, "Info", "Connection Failed!");
    }

    @Override
    public void onResponse(Call<ClsMeal> call, Response<ClsMeal> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        // The body is checked for null before it is read, so a successful response with an empty
        // body skips the menu filling.
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            // Runs before the three loops, so the menu texts set below come after whatever this
            // call changes.
            InputTorritiaActivity.showMenuUnavailable(activity);

            //to handle breakfast
            List<ClsMeal.ClsMealDetail> dataBreakfast = response.body().getDataBreakfast();
            // Each meal list is scanned in order, and a later entry for the same location replaces
            // an earlier one. An empty list leaves that meal's views as they were, and a null list
            // cannot be read here because size() is called on it.
            if (dataBreakfast.size() > 0) {
                for (ClsMeal.ClsMealDetail detail : dataBreakfast) {
                    // "Mess" must equal the whole location ignoring case, while "Office/Tambang"
                    // only has to appear inside it with exact case. For example, "Office/Tambang
                    // Site" fills the office view but not the mess view.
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
        } else if (response.body() != null) {
            ApiContainer.showTitledDialog(this.activity, "Info", response.body().remarks);
        } else {
            // With no body, the dialog shows the status code and reason, e.g. "401 Unauthorized".
            ApiContainer.showTitledDialog(this.activity, "Info", response.code() + " " + response.message());
        }
    }
}
