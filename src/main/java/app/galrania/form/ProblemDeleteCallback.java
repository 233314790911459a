package app.galrania.form;

import android.app.ProgressDialog;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProb;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a problem deleted from the row's action sheet: the result is shown, the sheet closes and
 * the list behind it is reloaded.
 */
public class ProblemDeleteCallback implements Callback<ReturnValue> {
    public final UnitActionDialog owner;
    public final ProgressDialog progressDialog;

    public ProblemDeleteCallback(UnitActionDialog owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue != null && returnValue.isStatus()) {
            owner.showApprovedInfo(returnValue.getRemarks());
        } else {
            owner.showDialogIfo(returnValue == null ? "Gagal, silahkan coba lagi" : returnValue.getRemarks());
        }
        if (owner.getActivity() instanceof Galrania2BcklogProb) {
            ((Galrania2BcklogProb) owner.getActivity()).loadProblems();
        }
        owner.dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        owner.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
