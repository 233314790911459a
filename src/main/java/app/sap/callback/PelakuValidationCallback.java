/*
 * Handles the server check of the person entered on the CreateSAPPerlambatan form, which runs
 * before that form is submitted. A true status hides the PIC NRP row and continues at once into
 * CreateSAPPerlambatan.validateAndSubmit. A false status shows that row and asks the user to fill
 * it in, so submission waits for another attempt. Every path dismisses the loading dialog.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PelakuValidationCallback implements Callback<ResponseSAP>
{

    private final CreateSAPPerlambatan activity;

    public PelakuValidationCallback(final CreateSAPPerlambatan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<ResponseSAP> call, final Throwable t)
    {
        this.activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(final Call<ResponseSAP> call, final Response<ResponseSAP> response)
    {
        this.activity.loadingDialog.dismiss();

        if (response.body() != null)
        {
            if (response.body().isStatus())
            {
                // Hiding the row here means a row shown by an earlier failed check disappears once
                // a later check passes.
                this.activity.lnrPicNrp.setVisibility(View.GONE);
                CreateSAPPerlambatan.validateAndSubmit(this.activity);
            }
            else
            {
                this.activity.lnrPicNrp.setVisibility(View.VISIBLE);
                // Showing the row is what lets the user supply the PIC NRP before trying again.
                ApiContainer.showTitledDialog(this.activity, "Info", "Pelaku tindakan tidak aman tidak terdaftar di sistem. Silahkan isi PIC NRP !");
            }
        }
        else
        {
            // A missing body leaves the PIC NRP row's visibility as it was and does not continue
            // the submission.
            ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

}
