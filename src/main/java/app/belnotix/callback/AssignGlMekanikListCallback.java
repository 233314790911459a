/*
 * Retrofit callback that replaces the activity's mekanikList with the server's list, keeping only
 * the first entry for each NRP in response order. The progress dialog is dismissed on every path:
 * success, non-2xx response, exception or network failure. A failed call or a non-2xx response
 * leaves mekanikList untouched.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignGlMekanikListCallback implements Callback<List<ClsListMekanikBelnoTix>> {
    public final BelnoTixAssignGL belnoTixActivity;
    public final ProgressDialog progressDialog;

    public AssignGlMekanikListCallback(BelnoTixAssignGL activity, ProgressDialog progressDialog) {
        this.belnoTixActivity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikBelnoTix>> call,
                           Response<List<ClsListMekanikBelnoTix>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListMekanikBelnoTix> responseMekanik = response.body();
                // An empty or missing body leaves the activity's list as it was, and the progress
                // dialog is still dismissed.
                if (responseMekanik.size() > 0) {
                    if (responseMekanik.size() > 0) {
                        // NRP values already seen are tracked with ArrayList.contains, a linear
                        // scan. For NRPs A, B, A the result holds the first A and B. A null NRP
                        // counts as one value, so only the first item without an NRP is kept.
                        ArrayList<String> mekanikNip = new ArrayList<>();
                        ArrayList<ClsListMekanikBelnoTix> allMekanik = new ArrayList<>();

                        // keep only the first entry for each NRP
                        for (ClsListMekanikBelnoTix item : responseMekanik) {
                            if (!mekanikNip.contains(item.getNrp())) {
                                mekanikNip.add(item.getNrp());
                                allMekanik.add(item);
                            }
                        }
                        // The whole list is replaced, not appended to, so earlier entries are
                        // dropped.
                        belnoTixActivity.mekanikList = allMekanik;
                        progressDialog.dismiss();
                    }
                }

            } catch (Exception ignored) {
            }
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikBelnoTix>> call, Throwable t) {
        progressDialog.dismiss();
    }
}
