package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback class for closing a work order.
 */
public class WoMechanicCallback implements Callback<ReturnValue> {
    // Reference to the activity where the callback is used.
    public final QuarotixWOMechanic activity;

    // Reference to a progress dialog to show while data is being sent.
    public final ProgressDialog progressDialog;

    /**
     * Constructor to create a new instance of the WoMechanicCallback class.
     *
     * @param activity       The activity where the callback is used.
     * @param progressDialog The progress dialog to show while data is being sent.
     */
    public WoMechanicCallback(QuarotixWOMechanic activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /**
     * Callback method called when the API call fails.
     *
     * @param call The call that was made.
     * @param t    The Throwable representing the failure.
     */
    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dialog is dismissed first so the error message is not hidden behind it.
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    /**
     * Callback method called when the API call returns a response.
     *
     * @param call     The call that was made.
     * @param response The Response object containing the response data.
     */
    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // The body is read without checking response success, so an empty body is reported as a system problem.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            activity.showDialogIfoSuccess("Berhasil mengclose WO!");
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
