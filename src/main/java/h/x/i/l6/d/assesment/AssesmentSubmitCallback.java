/*
 * Handles the server reply after a self-assessment is sent, from the PHDSelfAssesment screen it
 * was built with. Both callbacks first close the shared progress dialog and then show an alert. On
 * a successful reply that carries a result, the reply replaces the stored last result, marks the
 * local user info as filled in and, if a menu is open, asks it to refresh. Failures, false
 * statuses and unsuccessful responses all end in the failure alert, with the server's remarks
 * added where there are any.
 */
package h.x.i.l6.d.assesment;

import com.orm.SugarRecord;
import com.calnovik.general.baya.phd.activity.PHDMenu;
import com.calnovik.general.baya.phd.activity.PHDSelfAssesment;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.calnovik.onepama.table.phd.phdUserInfo;

import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menangani respon setelah mengirim assesment
 */
public class AssesmentSubmitCallback implements Callback<phdReturnValue> {

    /**
     * Serves as the context for every alert and supplies the username used to find the local user
     * record.
     */
    public final PHDSelfAssesment assesment;

    public AssesmentSubmitCallback(PHDSelfAssesment assesment) {
        this.assesment = assesment;
    }

    @Override
    public void onFailure(Call<phdReturnValue> call, Throwable t) {
        // Any exception while dismissing is ignored, so the failure alert is still shown even if
        // the dialog is missing or already closed.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showOkAlert(assesment, "Assesment Bermasalah", "Assesment anda Gagal.", R.drawable.ic_logtrouble);
    }

    @Override
    public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful() && response.body() != null) {
            phdReturnValue result = response.body();
            if (result != null && result.isStatus()) {
                if (result.getAssesmentCallback() != null) {
                    // Only the first returned result is kept.
                    phdLastResult asv = result.getAssesmentCallback().get(0);
                    // Deleting all rows before saving leaves exactly one stored last result.
                    SugarRecord.deleteAll(phdLastResult.class);
                    SugarRecord.save(asv);

                    // Looks up the local user by nrp using the screen's username; if nothing
                    // matches, this step is skipped.
                    List<phdUserInfo> localData = SugarRecord.find(phdUserInfo.class, "nrp = ?", assesment.username);
                    if(localData != null && !localData.isEmpty()) {
                        localData.get(0).setIsi(true);
                        localData.get(0).save();
                    }

                    // A menu destroyed meanwhile has cleared currentInstance; it reads the new
                    // result again when it is created.
                    if (PHDMenu.currentInstance != null) {
                        PHDMenu.currentInstance.refreshMenu();
                    }
                }
                // Shown whenever the status is true, even if the reply carried no result to store.
                ApiContainer.showOkAlert(assesment, "Assesment Success", "Assesment anda berhasil.", R.drawable.ic_approval_icon);
            } else {
                // A false status appends the server's remarks to the failure message.
                ApiContainer.showOkAlert(assesment, "Assesment Bermasalah", "Assesment anda Gagal. " + response.body().getRemarks(), R.drawable.ic_logtrouble);
            }
        } else {
            // an unsuccessful response usually carries no body
            String remarks = response.body() != null ? response.body().getRemarks() : null;
            ApiContainer.showOkAlert(assesment, "Assesment Bermasalah", "Assesment anda Gagal. " + ApiContainer.textOrNa(remarks), R.drawable.ic_logtrouble);
        }
    }
}
