/*
 * Handles the reply after answers are submitted from TestSoalHighrisk. The score computed before
 * the call is kept in pendingValue and passed to openScore only when the server accepts the
 * submission. A failed or rejected submission therefore never shows a score; it shows an "Info"
 * dialog with an error code instead. Both outcomes dismiss soalAdapter first.
 */
package app.sap.callback;

import com.calnovik.sap.activity.TestSoalHighrisk;
import com.calnovik.sap.models.ClsSoalHighrisk;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestSoalSubmitCallback implements Callback<ClsSoalHighrisk.ClsResponse>
{

    private final TestSoalHighrisk activity;
    /**
     * Held unchanged for the whole call. For example, 80.0 given to the constructor is exactly the
     * value openScore receives.
     */
    private final double pendingValue;

    public TestSoalSubmitCallback(final TestSoalHighrisk activity, final double pendingValue)
    {
        this.activity = activity;
        this.pendingValue = pendingValue;
    }

    @Override
    public void onFailure(final Call<ClsSoalHighrisk.ClsResponse> c, final Throwable t)
    {
        // Dismissed before the error dialog, so the message is not hidden behind it.
        this.activity.soalAdapter.dismiss();

        ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }

    @Override
    public void onResponse(final Call<ClsSoalHighrisk.ClsResponse> c, final Response<ClsSoalHighrisk.ClsResponse> r)
    {
        this.activity.soalAdapter.dismiss();

        if (r.body() != null)
        {
            if (r.body().isStatus())
            {
                this.activity.openScore(this.pendingValue);
            }
            else
            {
                // The server's remarks are shown with the code fixed at 500.
                ApiContainer.showTitledDialog(this.activity, "Info", r.body().getRemarks() + "\nError Code : 500");
            }
        }
        else
        {
            // For example, a 404 reply with no parsed body ends the message with "Error Code :
            // 404".
            ApiContainer.showTitledDialog(this.activity, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : ")
                                                                          .append(r.raw().code())
                                                                          .toString()
            );
        }
    }

}
