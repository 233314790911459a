/*
 * Handles the server reply to an assign-technician request. It dismisses the progress dialog and
 * then shows either a success dialog or a failure dialog. A success has to pass three checks: an
 * HTTP 2xx response, a non-null body, and a true status flag. On success it reloads the fragment's
 * breakdown list and technician list using the fragment's public filter fields, then closes the
 * popup held by BreakdownFragment.instance.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignTechnicianCallback2 implements Callback<ClsZaldaraReturnValue> {
    public final AssignTechnicianFragment fragment;
    public final ProgressDialog progressDialog;

    public AssignTechnicianCallback2(AssignTechnicianFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnValue> call, Throwable t) {
        // Dismissed first on both paths, so the progress dialog never stays open under the result
        // dialog.
        progressDialog.dismiss();
        AssignTechnicianFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnValue> call, Response<ClsZaldaraReturnValue> response) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    AssignTechnicianFragment.showSuccessDialog(fragment.getActivity(), "Assign Technician Berhasil");

                    // Uses the user's filters only when both filter dates are set. Otherwise it
                    // falls back to the fragment's default window with crew fixed to 1, the same
                    // choice the fragment's swipe refresh makes.
                    if(fragment.filterStartDate != null && fragment.filterEndDate != null) {
                        fragment.loadBreakdowns(fragment.pref.getString("token"), fragment.filterStartDate, fragment.filterEndDate, fragment.filterShift, fragment.filterCrew, fragment.filterUnit);
                    } else {
                        fragment.loadBreakdowns(fragment.pref.getString("token"), fragment.startDate, fragment.endDate, fragment.filterShift, 1, fragment.filterUnit);
                    }
                    fragment.loadTechnicians();
                    // Reads a static instance and its popup; if either is null at this point, this
                    // line throws after the reloads have already been queued.
                    BreakdownFragment.instance.popup.dismiss();
                } else {
                    // A false status, an empty body and a non-2xx response all end in the same
                    // failure dialog, so the user cannot tell them apart.
                    AssignTechnicianFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
                }
            } else {
                AssignTechnicianFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
            }
        } else {
            AssignTechnicianFragment.showFailedDialog(fragment.getActivity(), "Assign Technician Gagal");
        }
    }
}
