package app.evnetra.ui.callback;

import android.app.ProgressDialog;

import com.calnovik.evnetra.activity.EvnetraReview;
import com.calnovik.evnetra.model.ClsEvnetraTransDetail;

import evnetra.adapter.ReviewDetailAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the review screen's detail query (evnetra_list_trans_detail by PID): the answered
 * questions become the review list; a failed call says so.
 */
public class TransDetailCallback implements Callback<List<ClsEvnetraTransDetail>> {

    public final EvnetraReview activity;
    public final ProgressDialog progress;

    public TransDetailCallback(EvnetraReview activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<List<ClsEvnetraTransDetail>> call, Response<List<ClsEvnetraTransDetail>> response) {
        progress.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            activity.showDialogIfo("Detail tidak dapat dimuat (" + response.code() + ")");
            return;
        }
        activity.transDetails = response.body();
        activity.adapter = new ReviewDetailAdapter(activity, activity.transDetails);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<ClsEvnetraTransDetail>> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server");
    }
}
