/*
 * Handles a tap on a WO row button in the main list. For a ClsWO whose status is false, it opens
 * WebviewMaster with a "Follow Up" header and a URL built from the WO's number and kategori plus
 * the adapter's token and user. The activity is started for a result.
 */
package app.opa.fase2.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.WebviewMaster;
import com.calnovik.opa.fase2.MainOPAFase2;
import com.calnovik.opa.model.ClsModelOPAFase2;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

public class MainWoFollowUpListener implements View.OnClickListener {

    public final ClsModelOPAFase2.ClsWO wo;
    public final MainWoListAdapter adapter;

    public MainWoFollowUpListener(MainWoListAdapter adapter, ClsModelOPAFase2.ClsWO wo) {
        this.adapter = adapter;
        this.wo = wo;
    }

    @Override
    public void onClick(View v) {
        // A true status makes the tap do nothing, even though MainWoListAdapter draws the button
        // the same way for every row.
        if (!wo.isStatus()) {
            Intent followUpIntent = new Intent(adapter.context, WebviewMaster.class);
            // The string ends at "&user=", and the user goes to appendToIntentExtra on its own
            // with the "urls" key. The adapter's context must be a MainOPAFase2, or the cast
            // throws ClassCastException; the result returns there with request code 200.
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
            ((MainOPAFase2) adapter.context).startActivityForResult(followUpIntent, 200);
        }
    }
}
