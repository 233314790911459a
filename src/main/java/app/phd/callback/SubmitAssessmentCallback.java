package app.phd.callback;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.activity.PHDMenu;
import com.calnovik.general.mtbu.phd.activity.PHDSelfAssesment;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.table.general.mtbuphdLastResult;
import com.calnovik.onepama.table.phd.phdUserInfo;

import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of the self assessment (ServicePHD/submitAssesmentVersiTigaMtbu): on success today's
 * result is kept as the one last result, the user is marked as assessed, the open PHD menu shows it,
 * and the info dialog's Ok closes the form; a refusal shows the server's remarks, a failed call the
 * connection message.
 */
public class SubmitAssessmentCallback implements Callback<phd_mtbu_ReturnValue> {

    private final PHDSelfAssesment activity;

    public SubmitAssessmentCallback(PHDSelfAssesment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        phd_mtbu_ReturnValue result = response.body();
        if (result == null || !result.isStatus()) {
            String remarks = result != null ? result.getRemarks() : null;
            ApiContainer.showAlertPlain(activity, "Info", "Assesment anda Gagal. " + ApiContainer.textOrNa(remarks), com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        List<mtbuphdLastResult> results = result.getAssesmentCallback();
        if (results != null && !results.isEmpty()) {
            SugarRecord.deleteAll(mtbuphdLastResult.class);
            SugarRecord.save(results.get(0));
        }
        List<phdUserInfo> users = SugarRecord.find(phdUserInfo.class, "nrp = ?", activity.username);
        if (users != null && !users.isEmpty()) {
            users.get(0).setIsi(true);
            users.get(0).save();
        }
        if (PHDMenu.instance != null && !PHDMenu.instance.isFinishing()) {
            PHDMenu.instance.refreshStatus();
        }
        activity.finishOnDismiss = true;
        activity.showInfoDialog("Assesment anda berhasil.");
    }

    @Override
    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertPlain(activity, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
    }
}
