/*
 * Retrofit callback that fills three summary text views on the repair-approval screen from a
 * ClsIdtrans reply: the total and the genuine price as currency, and the percentage.
 */
package rim.callbacks;

import com.calnovik.general.model.ClsIdtrans;
import com.calnovik.general.mtbu.rim.activity.RIMApproveRepair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveRepairTotalsCallback implements Callback<ClsIdtrans> {
    public final RIMApproveRepair activity;
    
    public ApproveRepairTotalsCallback(RIMApproveRepair activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<ClsIdtrans> call, Response<ClsIdtrans> response) {
        // Only an HTTP 2xx reply changes the views; other codes leave the previous text in place,
        // as does a request that never completes, because onFailure is empty.
        if (response.isSuccessful()) {
            ClsIdtrans result = response.body();
            // The activity supplies both formatters, so how digits and symbols appear is decided
            // by how that screen built them.
            activity.totalTextView.setText(activity.currencyFormat.format(result.getTotalharga()));
            activity.newTextView.setText(activity.currencyFormat.format(result.getPricegenuine()));
            activity.percentTextView.setText(activity.percentFormat.format(result.getPercen()));
        }
    }
    
    @Override
    public void onFailure(Call<ClsIdtrans> call, Throwable t) {}
}
