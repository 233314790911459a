/*
 * Handles the server reply to an assign-technician request that BreakdownFragment starts. The
 * reply is a success only when the HTTP call succeeds, the body is present and its status is true.
 * On success it confirms to the user, reloads the breakdown list and the technician data, and
 * closes the technician popup. Every other outcome, including a network failure, shows the same
 * failure dialog.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignTechnicianCallback implements Callback<ClsZaldaraReturnValue> {

    public final BreakdownFragment fragment;
    public final ProgressDialog dialog;

    public AssignTechnicianCallback(BreakdownFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnValue> call, Response<ClsZaldaraReturnValue> response) {
        // The progress dialog is closed before any branch runs, so it closes whatever the response
        // turns out to be.
        dialog.dismiss();
        if (response.isSuccessful()) {
            ClsZaldaraReturnValue body = response.body();
            if (body != null) {
                // All three checks must pass. An HTTP error, a null body or a false status each
                // falls through to the same failure message.
                if (body.isStatus()) {
                    fragment.showConfirmationDialog(fragment.getActivity(), "Assign Technician Berhasil");

                    // If the user picked both a start and an end date, the list reloads with that
                    // range. Otherwise it reloads with the default yesterday-to-today range. The
                    // current page, limit and filter are kept in both cases.
                    if (fragment.startDate != null && fragment.endDate != null) {
                        fragment.loadBreakdowns(fragment.securePreferences.getString("token"),
                                fragment.startDate, fragment.endDate, fragment.page, fragment.limit, fragment.filter);
                    } else {
                        fragment.loadBreakdowns(fragment.securePreferences.getString("token"),
                                fragment.yesterdayDate, fragment.todayDate, fragment.page, fragment.limit,
                                fragment.filter);
                    }

                    fragment.loadTechnicians();

                    // Closes fragment.popup, the technician list window, but only after a
                    // successful assignment. After a failure it stays open so the user can try
                    // again.
                    fragment.popup.dismiss();
                } else
                    BreakdownFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
            } else
                BreakdownFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
        } else
            BreakdownFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnValue> call, Throwable t) {
        dialog.dismiss();
        BreakdownFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
        // The stack trace is only printed. The user sees the generic failure dialog, not the
        // cause.
        t.printStackTrace();
    }

}
