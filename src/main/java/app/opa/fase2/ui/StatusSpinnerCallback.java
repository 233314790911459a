/*
 * Configures the input screen's status buttons from the server's list of status options, then
 * reveals the main layout. Entries are matched to buttons by position only: index 0 to
 * settingButton, 1 noSettingButton, 2 trainingButton, 3 bkoButton, 4 induksiButton, 5
 * othersButton, and 6 to 8 to status7Button through status9Button. An unsuccessful HTTP status
 * shows the failed layout with that status code, and a transport failure shows it with 522.
 */
package app.opa.fase2.ui;

import android.view.View;

import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.model.ClsFTWStatusSpinner;

import java.util.List;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusSpinnerCallback implements Callback<List<ClsFTWStatusSpinner>> {

    public final InputFtwOPAFase2 activity;

    public StatusSpinnerCallback(InputFtwOPAFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsFTWStatusSpinner>> call, Response<List<ClsFTWStatusSpinner>> response) {

        if(response.isSuccessful()) {

            // A successful reply must carry a non-null list of at least nine entries; a null body
            // or a shorter list throws at the first missing index, and entries after index 8 are
            // ignored. Labels and visibility therefore depend on the server keeping this order.
            List<ClsFTWStatusSpinner> result = response.body();

            // Each entry's isactive flag decides visibility; the label is set only when the button
            // is shown, so a hidden button keeps whatever text it had before.
            if(result.get(0).getIsactive()) {
                activity.settingButton.setVisibility(View.VISIBLE);
                activity.settingButton.setText(result.get(0).getStatus_label());
            } else {
                activity.settingButton.setVisibility(View.GONE);
            }

            if(result.get(1).getIsactive()){
                activity.noSettingButton.setVisibility(View.VISIBLE);
                activity.noSettingButton.setText(result.get(1).getStatus_label());
            } else {
                activity.noSettingButton.setVisibility(View.GONE);
            }

            if(result.get(2).getIsactive()) {
                activity.trainingButton.setVisibility(View.VISIBLE);
                activity.trainingButton.setText(result.get(2).getStatus_label());
            } else {
                activity.trainingButton.setVisibility(View.GONE);
            }

            if(result.get(3).getIsactive()) {
                activity.bkoButton.setVisibility(View.VISIBLE);
                activity.bkoButton.setText(result.get(3).getStatus_label());
            } else {
                activity.bkoButton.setVisibility(View.GONE);
            }

            if(result.get(4).getIsactive()) {
                activity.induksiButton.setVisibility(View.VISIBLE);
                activity.induksiButton.setText(result.get(4).getStatus_label());
            } else {
                activity.induksiButton.setVisibility(View.GONE);
            }

            if(result.get(5).getIsactive()) {
                activity.othersButton.setVisibility(View.VISIBLE);
                activity.othersButton.setText(result.get(5).getStatus_label());
            } else {
                activity.othersButton.setVisibility(View.GONE);
            }

            // Indexes 6 to 8 feed the generically named status7 to status9 buttons, so an added
            // server option appears only if it lands in one of these nine slots.
            if(result.get(6).getIsactive()) {
                activity.status7Button.setVisibility(View.VISIBLE);
                activity.status7Button.setText(result.get(6).getStatus_label());
            } else {
                activity.status7Button.setVisibility(View.GONE);
            }

            if(result.get(7).getIsactive()) {
                activity.status8Button.setVisibility(View.VISIBLE);
                activity.status8Button.setText(result.get(7).getStatus_label());
            } else {
                activity.status8Button.setVisibility(View.GONE);
            }

            if(result.get(8).getIsactive()) {
                activity.status9Button.setVisibility(View.VISIBLE);
                activity.status9Button.setText(result.get(8).getStatus_label());
            } else {
                activity.status9Button.setVisibility(View.GONE);
            }

            // The layouts switch only after all nine buttons are set, so the main layout is
            // revealed with every button already configured.
            activity.failedLayout.setVisibility(View.GONE);
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);

        } else {

            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.mainLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            // Shows the raw HTTP status, e.g. 401 or 503, in failedCodeText.
            ApiContainer.setErrorCode(activity,
                    response.raw().code(),
                    activity.failedCodeText);

        }

    }

    @Override
    public void onFailure(Call<List<ClsFTWStatusSpinner>> call, Throwable throwable) {

        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        // 522 is the fixed code for transport failures, the same one ProfileCallback and
        // RemarksCallback use.
        ApiContainer.setErrorCode(activity,
                522,
                activity.failedCodeText);

    }

}
