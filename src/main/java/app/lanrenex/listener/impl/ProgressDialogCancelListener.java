/*
 * When a dialog button is clicked, it dismisses the stored progress dialog and then cancels the
 * stored Retrofit call. A cancelled Retrofit call reports to its callback's onFailure.
 */
package app.lanrenex.listener.impl;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import retrofit2.Call;

public class ProgressDialogCancelListener implements DialogInterface.OnClickListener {
  public final ProgressDialog dialog;
  public final Call call;

  public ProgressDialogCancelListener(ReportNilai reportNilai, ProgressDialog dialog, Call call) {
    this.dialog = dialog;
    this.call = call;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.dialog.dismiss();
    this.call.cancel();
  }
}
