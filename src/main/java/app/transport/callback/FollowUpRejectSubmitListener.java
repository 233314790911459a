/*
 * Sends a rejection of a reset KM request from the reason popup on FollowUpResetKm. A click first
 * requires a non-empty reason, then asks for confirmation. Only the confirm button hides the
 * screen's layouts, posts the rejection through the transman service and closes the popup.
 * FollowUpResetKmResponseCallback handles the reply.
 */
package app.transport.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calnovik.general.jiep.transport.activity.FollowUpResetKm;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.HashMap;

public class FollowUpRejectSubmitListener implements View.OnClickListener
{
    private final FollowUpResetKm km;
    private final EditText text;
    private final PopupWindow window;

    public FollowUpRejectSubmitListener(FollowUpResetKm km, EditText text, PopupWindow window)
    {
        this.km = km;
        this.text = text;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // An empty reason stops the click here, before any confirmation or request.
        if(ViewUtils.isEmptyE(this.text))
        {
            ApiContainer.showSuccessDialog(km.getApplicationContext(), "Please input Reason Reject");
            return;
        }

        // The cancel side gets a null listener, so only the confirm path builds and sends the
        // request.
        ApiContainer.showConfirmWithCancel(km, "Konfirmasi", "Apakah Anda yakin untuk Reject Reset KM ini ?", "Ya", "Tidak",

                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Showing progress and hiding the master and reject layouts blocks a
                        // second submit until the reply callback restores them.
                        km.progressLayout.setVisibility(View.VISIBLE);
                        km.masterLayout.setVisibility(View.GONE);
                        km.rejectLayout.setVisibility(View.GONE);

                        String reason = text.getText().toString();
                        HashMap<String,Object> data = new HashMap<>();
                        data.put("bulk_mat_usage_sht_id", km.resetData.getBulk_mat_usage_sht_id());
                        data.put("equipment_number", km.resetData.getEquipment_number());
                        // Sending false marks this call as a rejection, and the reason typed in
                        // the popup goes with it.
                        data.put("is_approve", false);
                        data.put("last_reject_reason", reason);
                        // The token falls back to an empty string when none is saved in prefs.
                        ApiContainer.createTransmanService().approveResetKm(km.prefs.getString("token", ""), data).enqueue(new FollowUpResetKmResponseCallback(km));
                        window.dismiss();
                    }
                },

                null);
    }
}
