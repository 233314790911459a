/*
 * Callback for a solving submission from CloseLoopProblemSolving that shows a success or failure
 * dialog and restores the form. On all three paths cancelButton and postButton become visible
 * again and progressBar is hidden.
 */
package app.closeloop.pump;

import android.util.Log;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitSolvingCallback implements Callback<ReturnValue> {
    public final CloseLoopProblemSolving activity;

    public SubmitSolvingCallback(CloseLoopProblemSolving activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The raw HTTP status code is logged under the "problem solving" tag before it is checked.
        Log.d("problem solving", String.valueOf(response.raw().code()));
        if (response.isSuccessful()) {
            // Success means only a 2xx status; the returned value is not inspected.
            activity.GreenDialog("Submit Data Berhasil");
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.postButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.RedDialog("Submit Data Gagal");
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.postButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Any thrown error, such as a network or conversion failure, gets the same failure message
        // as a non-2xx response.
        activity.RedDialog("Submit Data Gagal");
        t.printStackTrace();
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.postButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
