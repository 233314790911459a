/*
 * Turns the server's reply to a damage-creation request into one of three dialogs. A 2xx reply
 * whose status flag is set gets an approved-coloured dialog whose button closes the screen through
 * CreateDamageFinishListener. A 2xx reply with the flag cleared shows the server's remarks in a
 * rejected-coloured dialog with no listener attached. Any other HTTP code offers Try Again, which
 * re-presses the screen's submit button through CreateDamageRetryListener, or Cancel.
 */
package rim.callbacks;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.rim.activity.RIMCreateDamageCore;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateDamageResultCallback implements Callback<ReturnValue> {
    public final RIMCreateDamageCore activity;
    
    public CreateDamageResultCallback(RIMCreateDamageCore activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // isSuccessful covers codes 200–299, and only then is the body read; every other code goes
        // to the connection dialog below.
        if (response.isSuccessful()) {
            ReturnValue result = response.body();
            // The body's status flag is the only thing that separates success from rejection; both
            // branches show getRemarks() unchanged as the message.
            if (result.isStatus()) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage(result.getRemarks());
                // The screen is closed only from this button, so it stays open until the user
                // acknowledges the message.
                dialog.setPositiveButton("", new CreateDamageFinishListener(activity));
                dialog.show();
            }
            else {
                LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(result.getRemarks());
                dialog.setPositiveButton("", null);
                dialog.show();
            }
        }
        else {
            // Every non-2xx code gets the same connection message, whatever the actual status was.
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Failled connecting server");
            dialog.setMessage("Please check your internet connection!");
            dialog.setPositiveButton("Try Again", new CreateDamageRetryListener(activity));
            dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
    }
    
    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {}
}
