/*
 * Click handler that asks the server to move the signed-in employee to the district chosen in the
 * spinner. It swaps the button label for a progress bar. It then sends nrp, the selected district
 * text and position along with the stored token. When the switch is accepted, it resets both sync
 * statuses, reruns master sync and upload, closes the dialog and shows a success snackbar. A
 * rejection, a bad response or a network failure shows a failure snackbar and brings the label
 * back so the user can try again.
 */
package app.listener;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.occ.activity.Occ;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsSwitchProfile;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwitchDistrictListener implements View.OnClickListener {

    public final Occ occ;

    /**
     * Button label that is hidden while a request is in flight and swapped with progressBar.
     */
    public final TextView textView;

    public final ProgressBar progressBar;

    public final Spinner spinner;

    public final Dialog dialog;

    public SwitchDistrictListener(Occ occ, TextView textView, ProgressBar progressBar, Spinner spinner, Dialog dialog) {
        this.occ = occ;
        this.textView = textView;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The label is hidden first so a second tap cannot start another request while this one
        // runs.
        textView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        ClsSwitchProfile clsSwitchProfile = new ClsSwitchProfile();
        clsSwitchProfile.setNrp(occ.dataEmp.getNrp());
        // The district sent is the text of the spinner's selected item, so a selection must exist
        // when the button is clicked.
        clsSwitchProfile.setDistrict(spinner.getSelectedItem().toString());
        clsSwitchProfile.setPosition(occ.dataEmp.getPosition());

        // The request is enqueued asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, so they can change views directly.
        ServiceOcc.getClient()
                .SwitchProfileOCC(occ.securePrefs.getString("token"), clsSwitchProfile)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        Log.d("reponse", response.raw().toString());
                        // An unsuccessful or empty response is treated like a rejected switch, so
                        // the label comes back and the user can retry.
                        if (response.isSuccessful() && response.body() != null) {
                            ClsReturnValue clsReturnValue = response.body();
                            if (clsReturnValue.isStatus()) {
                                // The master and upload statuses go back to not started before both run again
                                // for the new district.
                                occ.masterSyncStatus = 0;
                                occ.uploadSyncStatus = 0;
                                occ.syncDataMaster();
                                occ.doUpload();
                                // The progress bar stays up here because the dialog holding it
                                // closes right after.
                                textView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                                new SnackbarHelper(occ, "Switch District Berhasil", "hijau");
                            } else {
                                new SnackbarHelper(occ, "Switch District Gagal", "merah");
                                textView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            new SnackbarHelper(occ, "Switch District Gagal", "merah");
                            textView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                        // Network and conversion errors end up here and are handled the same way
                        // as a rejected switch.
                        t.printStackTrace();
                        new SnackbarHelper(occ, "Switch District Gagal", "merah");
                        textView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }
}
