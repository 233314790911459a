package app.sap.callback.member;

import com.calnovik.sap.activity.ins_obs.ListMember;
import com.calnovik.sap.models.ClsInspeksi;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a team member's removal (MemberDeleteClickListener, InsObs/DeleteMember): the members are read again; a refusal shows its remarks. */
public class DeleteMemberCallback implements Callback<ClsInspeksi.ClsResponse> {

    public final ListMember activity;

    public DeleteMemberCallback(ListMember activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
        activity.loadingDialog.close();
        ClsInspeksi.ClsResponse body = response.body();
        if (body != null && body.isStatus()) {
            activity.loadData();
        } else {
            ApiContainer.showTitledDialog(activity, "Info", body == null ? "Gagal menghapus member\nError Code : " + response.code() : body.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
        activity.loadingDialog.close();
        ApiContainer.showTitledDialog(activity, "Info", "Gagal menghapus member\nError Code : 522");
    }
}
