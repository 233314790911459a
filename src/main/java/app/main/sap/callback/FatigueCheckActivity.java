package app.main.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPKomentar;
import com.calnovik.sap.models.ResponseSAPDetail;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result of a comment sent from SAPKomentar (the name is the one the screen imports): the reply holds the ticket's
 * comments with the new one, which replace the list, and the input is cleared; a refused or failed send keeps the text
 * and tells so.
 */
public class FatigueCheckActivity implements Callback<ResponseSAPDetail> {

    public final SAPKomentar activity;

    public FatigueCheckActivity(SAPKomentar activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (response.body() != null && response.body().isStatus()) {
            activity.commentInput.setText("");
            activity.comments.clear();
            activity.comments.addAll(response.body().getListComment());
            activity.commentAdapter.notifyDataSetChanged();
            activity.listData.setVisibility(View.VISIBLE);
            activity.commentList.setVisibility(activity.comments.isEmpty() ? View.GONE : View.VISIBLE);
            activity.noDataLayout.setVisibility(activity.comments.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            activity.listData.setVisibility(View.VISIBLE);
            String reason = response.body() != null ? response.body().getRemarks() + "\nError Code : 500"
                    : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : " + response.code();
            ApiContainer.showMessageDialog(activity, "Info", reason);
        }
    }

    @Override
    public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.listData.setVisibility(View.VISIBLE);
        ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }
}
