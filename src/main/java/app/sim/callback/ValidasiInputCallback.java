/*
 * Handles the Retrofit response that loads JDI records for SimValidasiInput. It closes the shared
 * progress dialog, then on a successful status replaces the contents of the activity's woJdiList
 * and refreshes its jdiAdapter. Errors show a dialog with the server's remarks, the HTTP code or a
 * fixed code, and each dialog is closed by its own listener.
 */
package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiInputCallback implements Callback<ClsLKM.ClsRes> {
    public final SimValidasiInput activity;

    public ValidasiInputCallback(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // the progress dialog may already be gone
        }

        // Retrofit leaves the body null for non-2xx responses, which is why that branch reports
        // the raw HTTP code.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Clearing and refilling the same list object, rather than assigning a new one,
                // keeps the adapter that holds this list in step; notifyDataSetChanged then
                // redraws all rows.
                activity.woJdiList.clear();
                activity.woJdiList.addAll(response.body().getWoJDI());
                activity.jdiAdapter.notifyDataSetChanged();
            } else {
                // The listener only dismisses the dialog; nothing else happens after an error, and
                // the list keeps its previous contents.
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500", dialog -> dialog.dismiss());
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !\nError Code: " + response.raw().code(), dialog -> dialog.dismiss());
        }

    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !\nError Code: 522", dialog -> dialog.dismiss());

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // the progress dialog may already be gone
        }

    }
}
