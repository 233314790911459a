/*
 * Handles the server reply that supplies division and site lists for ParameterIPPAActivity,
 * putting each list into its own spinner and then calling loadSpinners on the activity. Both the
 * success and failure paths first close the shared secondary progress dialog. A transport failure
 * shows a generic system-problem alert, while a reply with no body or a false status only closes
 * the dialog.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.ParameterIPPAActivity;
import com.calnovik.general.model.ResponseIPPA;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParameterIppaResponseCallback implements Callback<ResponseIPPA> {

    public final ParameterIPPAActivity activity;

    public ParameterIppaResponseCallback(ParameterIPPAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseIPPA> call, Throwable throwable) {
        // The dismiss is wrapped so that an exception from the shared dialog, such as one that was
        // never created, cannot stop the alert that follows.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseIPPA> call, Response<ResponseIPPA> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        // A null body or a false status leaves both spinners with their previous adapters and
        // shows no message.
        if (response.body() != null && response.body().isStatus()) {
            String[] listDivisi = response.body().getListDivisi();
            String[] listSite = response.body().getListSite();
            // An empty array sets a null adapter instead of an empty one, so the spinner shows
            // nothing to choose.
            if (listDivisi.length > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, listDivisi);
                this.activity.positionSpinner.setAdapter(adapter);
            } else {
                this.activity.positionSpinner.setAdapter(null);
            }
            if (listSite.length > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, listSite);
                this.activity.siteSpinner.setAdapter(adapter);
            } else {
                this.activity.siteSpinner.setAdapter(null);
            }
            // loadSpinners runs only after both spinners have received their new adapter or null.
            ParameterIPPAActivity.loadSpinners(this.activity);
        }
    }
}
