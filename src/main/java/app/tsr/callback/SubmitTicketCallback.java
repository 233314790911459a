/*
 * Shows the result of a ticket submission from the create screen. Every path dismisses the upload
 * dialog and shows a message with a confirm callback, and confirming finishes the activity. The
 * screen therefore closes after any submit attempt once the message is confirmed, whether the
 * server accepted it, rejected it or could not be reached.
 */
package app.tsr.callback;

import android.util.Log;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitTicketCallback implements Callback<ClsResult>
{
    private final TsrCreateActivity activity;

    public SubmitTicketCallback(TsrCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t)
    {
        activity.uploadDialog.dismiss();
        Log.d("Submit Log", "REMARKS : " + t);
        ApiContainer.showMessageWithCallback(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT " +
                "untuk bantuan lebih lanjut.\n", new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog confirmDialog)
            {
                activity.finish();
            }
        });
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response)
    {
        Log.d("submitTsr", "Connected to Server");
        // Retrofit gives a null body for non-2xx replies, so an HTTP 500 goes through onFailure
        // with an exception text of "HTTP 500". It then gets the same dialog and the same
        // dismissal as a transport error.
        if (response.body() == null)
        {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.d("submitTsr", "STATUS : " + response.body().getStatus());
        Log.d("submitTsr", "REMARKS : " + response.body().getRemarks());
        // Dismissal comes after the null check because onFailure already dismisses the dialog on
        // that path.
        activity.uploadDialog.dismiss();

        if (response.body().getStatus())
        {
            ApiContainer.showMessageWithCallback(activity, "Success", "Submit Ticket Berhasil!", new SweetAlertDialog.OnSweetClickListener()
            {
                @Override
                public void onClick(SweetAlertDialog confirmDialog)
                {
                    activity.finish();
                }
            });
        } else
        {
            ApiContainer.showMessageWithCallback(activity, "Info", "Submit Tiket Gagal. Silahkan coba lagi !", new SweetAlertDialog.OnSweetClickListener()
            {
                @Override
                public void onClick(SweetAlertDialog confirmDialog)
                {
                    activity.finish();
                }
            });
        }
    }
}
