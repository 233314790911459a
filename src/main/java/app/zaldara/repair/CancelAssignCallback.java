/*
 * Handles the reply to a cancel-assign request made for a BreakdownFragment. It first dismisses
 * the progress dialog, whatever the outcome. Only an HTTP success with a non-null body whose
 * status is true counts as success: it shows a confirmation, reloads the breakdown list and
 * reloads the technicians. Every other case, including a network failure, shows the same failure
 * dialog.
 */
package app.zaldara.repair;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;

public class CancelAssignCallback implements Callback<ClsZaldaraReturnValue> {
    public final ProgressDialog dialog;
    public final BreakdownFragment owner;

    public CancelAssignCallback(BreakdownFragment owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnValue> call, Response<ClsZaldaraReturnValue> response) {
        // Dismissed before any branching so the spinner is closed on every path through the
        // method.
        dialog.dismiss();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    owner.showConfirmationDialog(owner.getActivity(), "Cancel Assign Berhasil");

                    // The reload uses the fragment's chosen range only when both ends are set; if
                    // either is null it falls back to the yesterday-to-today range. Page, limit
                    // and filter are kept as they are.
                    if (owner.startDate != null && owner.endDate != null) {
                        owner.loadBreakdowns(owner.securePreferences.getString("token"), owner.startDate, owner.endDate,
                                owner.page, owner.limit, owner.filter);
                    } else {
                        owner.loadBreakdowns(owner.securePreferences.getString("token"), owner.yesterdayDate, owner.todayDate,
                                owner.page, owner.limit, owner.filter);
                    }
                    // The technician list is refreshed only on a successful cancel, after the
                    // breakdown reload has been started.
                    owner.loadTechnicians();
                } else {
                    owner.showFailedDialog(owner.getActivity(), "Cancel Assign Gagal");
                }
            } else {
                owner.showFailedDialog(owner.getActivity(), "Cancel Assign Gagal");
            }
        } else {
            owner.showFailedDialog(owner.getActivity(), "Cancel Assign Gagal");
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnValue> call, Throwable throwable) {
        dialog.dismiss();
        owner.showFailedDialog(owner.getActivity(), "Cancel Assign  Gagal");
        throwable.printStackTrace();
    }
}
