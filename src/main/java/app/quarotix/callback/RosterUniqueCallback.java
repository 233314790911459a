/*
 * Retrofit callback that stores a de-duplicated mechanic list on FormRosterPerMekanik for later
 * use and closes the progress dialog. It keeps the first entry for each NRP in server order and
 * replaces roster.mekanikList with the result. It touches no view other than the dialog.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterUniqueCallback implements Callback<List<ClsListMekanikQuarotix>> {
    public final FormRosterPerMekanik roster;
    public final ProgressDialog progressDialog;

    public RosterUniqueCallback(FormRosterPerMekanik roster, ProgressDialog progressDialog) {
        this.roster = roster;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
        // A response that reports no success only closes the progress dialog.
        if (response.isSuccessful()) {
            // Exceptions raised while reading or filtering the list are caught and ignored, which
            // leaves roster.mekanikList as it was.
            try {
                List<ClsListMekanikQuarotix> mekanikList = response.body();
                // An empty list replaces the form's previous list and closes the dialog.
                if (mekanikList != null) {
                    // uniqueIds.contains scans the list each time, so the work grows with the
                    // square of the list size. Example: NRPs A, B, A, C give A, B, C, keeping the
                    // first A.
                    List<String> uniqueIds = new ArrayList<>();
                    List<ClsListMekanikQuarotix> filteredMekanikList = new ArrayList<>();
                    // keep only the first entry for each NRP
                    for (ClsListMekanikQuarotix mekanik : mekanikList) {
                        if (!uniqueIds.contains(mekanik.getNrp())) {
                            uniqueIds.add(mekanik.getNrp());
                            filteredMekanikList.add(mekanik);
                        }
                    }
                    roster.mekanikList = filteredMekanikList;
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
        } else {
            progressDialog.dismiss();
        }
    }
}
