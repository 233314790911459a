/*
 * Retrofit callback that loads operators into OptrackInputAbs.operatorList and closes the progress
 * dialog shown during the request. A successful, non-empty response is reduced to one entry per
 * NRP, keeping the first occurrence, and that list replaces operatorList. Other responses leave
 * operatorList untouched. The dialog is dismissed after any response handled without an exception
 * and after a network failure.
 */
package app.input.callback;

import android.app.ProgressDialog;

import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackOprtListCallback implements Callback<List<ClsOptrackListOprt>> {
    public final OptrackInputAbs activity;
    public final ProgressDialog dialog;

    public OptrackOprtListCallback(OptrackInputAbs activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsOptrackListOprt>> call, Response<List<ClsOptrackListOprt>> response) {
        if (response.isSuccessful()) {
            List<ClsOptrackListOprt> res = response.body();
            try {
                if (res.size() > 0){
                    List<String> operators = new ArrayList<>();
                    List<ClsOptrackListOprt> items = new ArrayList<>();
                    // keep only the first entry for each NRP
                    for (ClsOptrackListOprt item: res) {
                        // Example: records with NRPs A, B, A, C yield items for A, B and C, each
                        // being the first record seen with that NRP, and the order of first
                        // appearance is kept.
                        if (!operators.contains(item.getNRP())){
                            operators.add(item.getNRP());
                            items.add(item);
                        }
                    }
                    activity.operatorList = items;
                }

            }
            catch (Exception e){
                // Any exception is rethrown unchecked, which leaves onResponse before the dismiss
                // call below runs.
                throw new RuntimeException(e);
            }
        }
        // Reached for both successful and unsuccessful statuses.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsOptrackListOprt>> call, Throwable t) {
        dialog.dismiss();
    }
}
