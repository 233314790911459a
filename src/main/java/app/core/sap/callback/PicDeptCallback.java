package app.core.sap.callback;

import com.calnovik.sap.activity.AssignmentTicket;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subordinates of the ticket's PIC department for AssignmentTicket's PIC picker: the list is kept on the screen
 * (so a later tap opens the picker without asking again) and the picker opens at once; an empty list is told.
 */
public class PicDeptCallback implements Callback<ResponseSAP> {

    public final AssignmentTicket activity;

    public PicDeptCallback(AssignmentTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.progressDialog.close();
        ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n \nError Code : 522");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.progressDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.bawahanList.clear();
                if (response.body().getListBawahan() != null) activity.bawahanList.addAll(response.body().getListBawahan());
                if (activity.bawahanList.size() > 0) {
                    // the list is there now: the same tap opens the picker
                    activity.pickPicLayout.performClick();
                } else {
                    ApiContainer.showMessageDialog(activity, "Info", "Data bawahan tidak ditemukan");
                }
            } else {
                ApiContainer.showMessageDialog(activity, "Info", response.body().getRemarks() + "\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n \nError Code : " + response.code());
        }
    }
}
