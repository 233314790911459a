/*
 * Handles the server reply to one image upload from the create screen, and every outcome first
 * closes the upload dialog. A true status with type "analysis" marks the matching local TSRTBLTIMG
 * row as uploaded and refreshes the activity's slider; other types only log the remarks. Errors
 * show an info dialog with code 522 for transport failures, 500 for a false status, or the HTTP
 * status code when no body came back.
 */
package app.tsr.callback;

import android.util.Log;

import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;

import com.orm.SugarRecord;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoUploadCallback implements Callback<ClsResponse>
{
    private final String type;
    private final String pid;
    private final TsrCreateActivity activity;

    public PhotoUploadCallback(TsrCreateActivity activity, String type, String pid)
    {
        this.activity = activity;
        this.type = type;
        this.pid = pid;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t)
    {
        Log.d("TSRUpload", "onFailure: " + t.getMessage());
        activity.uploadDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan upload ulang !\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response)
    {
        activity.uploadDialog.dismiss();
        ClsResponse body = response.body();
        if (body != null)
        {
            if (body.isStatus())
            {
                if (type.equals("analysis"))
                {
                    // Mark the image as uploaded in the local table
                    SugarRecord.executeQuery(ViewUtils.appendTwo(
                            ViewUtils.newBuilder("update TSRTBLTIMG set UPLOADED = '1' where PID = '"),
                            String.valueOf(pid).replace("'", "''"), "'"));
                    activity.refreshSlider();
                }
                Log.d("TSRUpload", "onResponse: " + response.body().getRemarks());
            } else
            {
                Log.d("TSRUpload", "onResponse: " + response.body().getErr());
                ApiContainer.showTitledDialog(activity, "Info", "Upload gagal. Silahkan upload ulang \nError Code : 500");
            }
        } else
        {
            // Retrofit leaves the body null on non-2xx replies, so a 404 produces a message ending
            // in "Error Code : 404".
            ApiContainer.showTitledDialog(activity, "Info", ViewUtils.newBuilder("Upload gagal. Silahkan upload ulang !" +
                    "\n" + "Error Code : ").append(response.raw().code()).toString());
        }
    }
}
