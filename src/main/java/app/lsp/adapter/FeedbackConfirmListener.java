/*
 * Confirms an assignment letter row. A tap opens a confirmation banner; on OK it shows a progress
 * indicator, reads the stored token, and posts feedback for the row's pid_usulan with the value 1.
 * SuratConfirmCallback, built with the same adapter and the same value, handles the response.
 */
package app.lsp.adapter;

import android.view.View;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.onepama.helper.SecurePreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

public class FeedbackConfirmListener implements View.OnClickListener {

    public final SuratPerintahAdapter owner;
    public final SuratPerintahAdapter.SuratPerintahViewHolder holder;

    public FeedbackConfirmListener(SuratPerintahAdapter owner, SuratPerintahAdapter.SuratPerintahViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ApiContainer.showProblemBanner(owner.context, "Confirmation", "Apakah anda akan " +
                "melakukan konfirmasi?", "OK", "Cancel", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // The position is read from the holder when OK is pressed, not at bind time, so it
                // reflects the row's current place in sprList.
                String getPid = owner.sprList.get(holder.getAdapterPosition()).getPid_usulan();
                DateFormatter.showProgress(owner.context, "Memproses Submit...");
                SecurePreferences secure = new SecurePreferences(owner.context);
                String token = secure.getString("token");

                ServiceLSP.getClientLSP().post_feedback_tgl_ujian(
                        token,
                        getPid,
                        1
                ).enqueue(new SuratConfirmCallback(owner, 1));
            }
        });
    }

}
