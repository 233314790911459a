/*
 * Handles the server's reply to an approval request made from TasklistAtasanView, and branches
 * three ways. A missing body shows the HTTP message. A true status shows the remarks and then
 * closes the screen with a "remove" flag in its result. Any other status shows the remarks and
 * leaves the screen open. A network failure shows the throwable as a toast, and every path
 * dismisses the progress helper.
 */
package app.tasklist.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.calnovik.cdo.model.tasklist.ApproveResponse;
import com.calnovik.cdo.views.menu.taskList.TasklistAtasanView;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveResponseCallback implements Callback<ApproveResponse> {
    public final TasklistAtasanView view;
    public ApproveResponseCallback(TasklistAtasanView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<ApproveResponse> call, Response<ApproveResponse> response) {
        // A null body covers non-2xx replies as well as empty ones, so the HTTP reason phrase is
        // the only feedback shown.
        if (response.body() == null) {
            Toast.makeText(view, response.message(), Toast.LENGTH_SHORT).show();
            view.progressHelper.dismiss();
            return;
        }
        Log.d("aTASAN",""+response.body().getStatus());
        if (response.body().getStatus() == true) {
            // Dismissing, setting the result and finishing run only when the user closes the
            // dialog, so the progress helper stays up until then.
            ApiContainer.showMessageWithCallback(view, "Info", response.body().getRemarks(), v -> {
                view.progressHelper.dismiss();
                Intent intent = new Intent();
                intent.putExtra("remove",true);
                view.setResult(view.resultCode, intent);
                view.finish();
            });
        } else {
            ApiContainer.showInfoWithCallback(view, response.body().getRemarks(), v -> {
                view.progressHelper.dismiss();
            });
        }
    }

    @Override
    public void onFailure(Call<ApproveResponse> call, Throwable t) {
        Toast.makeText(view, t.toString(), Toast.LENGTH_SHORT).show();
        view.progressHelper.dismiss();
    }
}
