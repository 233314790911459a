/*
 * Handles the reply to the GL instructor lookup for the ReportNilai screen. When the call
 * succeeds, the status is true and gl_inst is not empty, the first instructor's NRP, name and
 * floor position fill the screen, the picker text and its buttons are hidden, and loadReport runs.
 * A failed call only prints the stack trace.
 */
package app.lanrenex.listener.impl;

import android.view.View;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsResponseReportNilai;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportNilaiResponseCallback implements Callback<ClsResponseReportNilai> {

    public final ReportNilai nilai;

    public ReportNilaiResponseCallback(ReportNilai nilai) {
        this.nilai = nilai;
    }

    @Override public void onFailure(Call<ClsResponseReportNilai> call, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override public void onResponse(Call<ClsResponseReportNilai> call, Response<ClsResponseReportNilai> response) {
        if (response.isSuccessful()) {
            ClsResponseReportNilai body = response.body();
            // A false status or an empty list leaves the picker visible.
            if (body.isStatus() && !body.getGl_inst().isEmpty()) {
                ClsReportNilai.ClsGLInstructor inst = body.getGl_inst().get(0);
                // Joins NRP and POSITION_FLOR, so A1 and F2 give "A1 - F2".
                String position = inst.getNRP() + " - " + inst.getPOSITION_FLOR();
                nilai.glNrp = inst.getNRP();
                nilai.nameText.setText(inst.getNAME());
                nilai.nrpText.setText(position);
                nilai.pickGlText.setVisibility(View.GONE);
                nilai.glNameLayout.setVisibility(View.VISIBLE);
                nilai.glButtonLayout.setVisibility(View.GONE);
                // Called last, once glNrp and the name fields are set.
                nilai.loadReport();
            }
        }
    }
}
