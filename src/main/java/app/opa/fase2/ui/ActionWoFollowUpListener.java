/*
 * Handles a tap on a WO row button. For a ClsWO whose status is false, it opens WebviewMaster with
 * a "Follow Up" header and a URL built from the WO's number and kategori plus the adapter's token
 * and user. The activity is started for a result.
 */
package app.opa.fase2.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.WebviewMaster;
import com.calnovik.opa.fase2.WOActionFase2;
import com.calnovik.opa.model.ClsModelOPAFase2;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

public class ActionWoFollowUpListener implements View.OnClickListener {

    public final ClsModelOPAFase2.ClsWO wo;
    public final WoActionListAdapter adapter;

    public ActionWoFollowUpListener(WoActionListAdapter adapter, ClsModelOPAFase2.ClsWO wo) {
        this.adapter = adapter;
        this.wo = wo;
    }

    @Override
    public void onClick(View v) {
        // A true status makes the tap do nothing. WoActionListAdapter shows these rows as a green
        // "OK" button.
        if (!wo.isStatus()) {
            Intent followUpIntent = new Intent(adapter.context, WebviewMaster.class);
            // The built string stops at "&user=", and the user is passed to appendToIntentExtra on
            // its own with the "urls" key; e.g. WO 123 with kategori A gives reportUrl +
            // "DashboardNewOPA/WOAction?wo=123&kategori=A&token=<token>&user=". The adapter's
            // context must be a WOActionFase2, or the cast throws ClassCastException; the result
            // comes back to it with request code 200.
            ViewUtils.appendToIntentExtra(
                    ViewUtils.putExtraReturnBuilder(followUpIntent, "header", "Follow Up")
                            .append(ApiUrls.reportUrl)
                            .append("DashboardNewOPA/WOAction?wo=")
                            .append(wo.getWo_number())
                            .append("&kategori=")
                            .append(wo.getKategori())
                            .append("&token=")
                            .append(adapter.token)
                            .append("&user="),
                    adapter.user,
                    followUpIntent,
                    "urls");
            ((WOActionFase2) adapter.context).startActivityForResult(followUpIntent, 200);
        }
    }
}
