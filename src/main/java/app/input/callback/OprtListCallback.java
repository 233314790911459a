/*
 * Loads the operator list into activity.operatorList, keeping only one row per NRP, and closes the
 * progress dialog. A network failure or an empty response leaves the previous list in place.
 */
package app.input.callback;

import android.app.ProgressDialog;

import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OprtListCallback implements Callback<List<ClsOptrackListOprt>> {

    public final SidameInput activity;
    public final ProgressDialog progressDialog;

    public OprtListCallback(SidameInput activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsOptrackListOprt>> call, Throwable t) {
        // The dialog is only dismissed; no message is shown and operatorList is unchanged.
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsOptrackListOprt>> call, Response<List<ClsOptrackListOprt>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsOptrackListOprt> list = response.body();
                // An empty response keeps whatever operatorList already held.
                if (list.size() > 0) {
                    List<ClsOptrackListOprt> listOprt = new ArrayList<>();
                    List<ClsOptrackListOprt> listfilterOprt = new ArrayList<>();
                    listOprt = list;

                    // keep only the first operator for each NRP
                    Set<String> seenNrp = new HashSet<>();
                    // HashSet.add returns false for an NRP already seen, so the first row per NRP
                    // is kept in response order: NRPs A, B, A give rows A, B. A single row with a
                    // null NRP is kept too, since a HashSet holds one null.
                    for (ClsOptrackListOprt oprt : listOprt) {
                        if (seenNrp.add(oprt.getNRP())) {
                            listfilterOprt.add(oprt);
                        }
                    }

                    // The activity gets a new list reference rather than an in-place update.
                    activity.operatorList = listfilterOprt;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        progressDialog.dismiss();
    }
}
