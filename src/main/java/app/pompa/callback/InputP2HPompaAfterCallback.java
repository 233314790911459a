/*
 * Receives the Retrofit result of the form submitted from InputP2HPompaAfterActivity. On a success
 * status it shows the remarks, and confirming them navigates back to one of two screens, carrying
 * the user category and the blInputP2HPompa flag. A false status, an HTTP error or a transport
 * failure shows an error dialog and dismisses progressDialog, leaving the user on this screen.
 */
package app.pompa.callback;

import android.content.Intent;

import com.calnovik.digitalpump.activity.InputP2HPompaActivity;
import com.calnovik.digitalpump.activity.InputP2HPompaAfterActivity;
import com.calnovik.digitalpump.activity.TimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsP2HPompa;
import com.calnovik.onepama.digitalpump.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputP2HPompaAfterCallback implements Callback<ClsP2HPompa.ClsP2HPompaReturn> {

    public final InputP2HPompaAfterActivity activity;

    public InputP2HPompaAfterCallback(InputP2HPompaAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsP2HPompa.ClsP2HPompaReturn> call, Response<ClsP2HPompa.ClsP2HPompaReturn> response) {
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(),
                        confirmDialog -> {
                            // This empty Intent is always replaced in one of the two branches
                            // below.
                            Intent intent = new Intent();
                            // blFromTimesheet picks the destination: true returns to
                            // TimesheetPompaActivity, false to InputP2HPompaActivity.
                            if(activity.blFromTimesheet)
                                intent = new Intent(activity, TimesheetPompaActivity.class);
                            else
                                intent = new Intent(activity, InputP2HPompaActivity.class);
                            // Both extras copy this activity's own strKategoriUser and
                            // blInputP2HPompa values onto the outgoing intent.
                            intent.putExtra("strKategoriUser", activity.strKategoriUser);
                            intent.putExtra("blInputP2HPompa", activity.blInputP2HPompa);

                            // With FLAG_ACTIVITY_CLEAR_TOP, if the target already runs in this
                            // task, Android closes the activities above it and delivers the intent
                            // to it, instead of stacking a new copy on top of this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        });
            } else {
                // The server reported failure inside a 2xx response; its remarks are shown with
                // the fixed 500 text.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.progressDialog.dismiss();
            }
        } else {
            // The HTTP status code follows the message directly, e.g. a 404 gives the message
            // immediately followed by 404.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsP2HPompa.ClsP2HPompaReturn> call, Throwable t) {
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.info), activity.getString(R.string.gagal_terhubung));
    }

}
