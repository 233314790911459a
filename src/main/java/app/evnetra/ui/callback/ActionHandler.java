package app.evnetra.ui.callback;

import android.app.ProgressDialog;

import com.calnovik.evnetra.activity.EvnetraReview;
import com.calnovik.evnetra.model.ClsEvnetraTrans;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the review screen's header query (evnetra_list_trans by PID): the assessment's date,
 * instructor, group leader and score fill the form; none found or a failed call says so.
 */
public class ActionHandler implements Callback<List<ClsEvnetraTrans>> {

    public final EvnetraReview activity;
    public final ProgressDialog progress;

    public ActionHandler(EvnetraReview activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<List<ClsEvnetraTrans>> call, Response<List<ClsEvnetraTrans>> response) {
        progress.dismiss();
        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
            activity.showDialogIfo("Data tidak ditemukan");
            return;
        }
        ClsEvnetraTrans trans = response.body().get(0);
        activity.inspectionDateEdit.setText(trans.getTANGGAL());
        activity.instructorNrpEdit.setText(trans.getNRP_OBSERVER() + " - " + trans.getNAMA_OBSERVER());
        activity.glNrpEdit.setText(trans.getNRP_GL());
        activity.glNameEdit.setText(trans.getNAMA_GL());
        activity.glPositionEdit.setText(trans.getPOSISI_GL());
        activity.ojiValueEdit.setText(trans.getNILAI());
    }

    @Override
    public void onFailure(Call<List<ClsEvnetraTrans>> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server");
    }
}
