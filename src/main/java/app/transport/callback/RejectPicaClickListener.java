/*
 * Rejects a PICA from the reason popup on the input screen. An empty reason shows a prompt and
 * sends nothing. Otherwise a confirmation dialog appears, and only its confirm button sends the
 * rejection. On confirm, the screen switches to its progress view and the request carries the
 * sheet id, the equipment number, an is_approve of false and the typed reason.
 * RejectPicaResponseCallback handles the reply.
 */
package app.transport.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calnovik.general.jiep.transport.activity.InputPicaActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.HashMap;

public class RejectPicaClickListener implements View.OnClickListener{

    private final PopupWindow popup;
    private final InputPicaActivity activity;
    private final EditText reasonText;

    public RejectPicaClickListener(InputPicaActivity activity, EditText reasonText, PopupWindow popup) {
        this.activity = activity;
        this.reasonText = reasonText;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {

        if (ViewUtils.isEmptyE(reasonText)) {
            ApiContainer.showSuccessDialog(activity.getApplicationContext(), "Please input Reason Reject");
        }else{
            ApiContainer.showConfirmWithCancel(activity,
                    "Konfirmasi",
                    "Apakah Anda yakin untuk Reject PICA ini ?",
                    "Ya", "Tidak",
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            String reason = reasonText.getText().toString();
                            activity.progressLayout.setVisibility(View.VISIBLE);
                            activity.contentLayout.setVisibility(View.GONE);
                            activity.submitButton.setVisibility(View.GONE);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("bulk_mat_usage_sht_id", activity.picaDetail.getBulk_mat_usage_sht_id());
                            params.put("equipment_number", activity.picaDetail.getEquipment_number());
                            // Rejection goes to the same approval endpoint as approval, and
                            // is_approve being false is what tells them apart.
                            params.put("is_approve", false);
                            params.put("last_reject_reason", reason);
                            // The value stored under "token" in the screen's preferences is sent
                            // with the request.
                            ApiContainer.createTransmanService()
                                    .approvePica(activity.preferences.getString("token", ""), params)
                                    .enqueue(new RejectPicaResponseCallback(activity));
                            // The popup is dismissed right after the request is queued, without
                            // waiting for the reply.
                            popup.dismiss();
                        }
                    }, null);
        }
    }


}
