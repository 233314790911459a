/*
 * On click, copies the pit, date, fleet text and file name from FPTCreateWODaily into a
 * ClsApprovalWO and sends it with the saved token through createWOHeaders. An MbaListAdapter built
 * on the activity is the callback for the reply.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;

import app.util.ApiContainer;

public class WoDailySubmitListener implements View.OnClickListener {

    public final FPTCreateWODaily daily;

    public WoDailySubmitListener(FPTCreateWODaily daily) {
        this.daily = daily;
    }

    @Override
    public void onClick(View view) {
        ClsApprovalWO approval = new ClsApprovalWO();
        // getSelectedItem() is null when the pit spinner has no entries, so a pit must be selected
        // before this click.
        approval.setLokasi(daily.pitSpinner.getSelectedItem().toString());
        approval.setTanggal(daily.dateField.getText().toString());
        // The fleet text is sent as the equipment number; ClearFleetClickListener empties it, and
        // then an empty string is sent.
        approval.setEquip_no(daily.fleetText.getText().toString());
        approval.setLink(daily.fileNameField.getText().toString());

        ApiContainer.createAuthService()
                .createWOHeaders(daily.prefs.getString("token", ""), approval).enqueue(new MbaListAdapter(daily));
    }
}
