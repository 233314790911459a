/*
 * Handles a tap by showing a wait message in the activity's upload dialog, then requesting the
 * component reference list with the stored token.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class ComponentRefClickListener implements View.OnClickListener {
  public final TsrCreateActivity activity;

  public ComponentRefClickListener(TsrCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
    // The reply goes to a callback built with the same activity.
    ServiceTSR.getClientTsr().GetRefComponent(activity.prefs.getString("token")).enqueue(new ComponentListCallback(activity));
  }
}
