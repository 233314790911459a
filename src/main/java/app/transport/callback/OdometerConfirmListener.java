/*
 * Validates the odometer field of the reset popup. Once the user confirms, it sends the reading
 * through resetKm and closes the popup. An empty field and a reading that parses to 0 both produce
 * the same error dialog. A cancelled confirmation leaves the popup open.
 */
package app.transport.callback;

import android.view.View;
import android.widget.EditText;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class OdometerConfirmListener implements View.OnClickListener {

    public final DetailListMonitoringActivity detailActivity;
    public final EditText odometerInput;

    public OdometerConfirmListener(DetailListMonitoringActivity detailActivity, EditText odometerInput) {
        this.detailActivity = detailActivity;
        this.odometerInput = odometerInput;
    }

    @Override public void onClick(View v) {

        if (!ViewUtils.isTextEmpty(odometerInput)) {
            // A reading of zero is rejected just like an empty field.
            if (ViewUtils.parseIntText(odometerInput) != 0) {
                ApiContainer.showConfirmWithCancel(detailActivity, "Konfirmasi",
                        "Apakah anda yakin untuk melanjutkan proses ke GL Transport HO ?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The value is parsed again from the raw text as a double,
                                // separately from the integer check above, so an input of 1500 is
                                // sent as 1500.0.
                                DetailListMonitoringActivity.resetKm(detailActivity, Double.valueOf(Double.parseDouble(odometerInput.getText().toString())));
                                detailActivity.resetPopup.dismiss();
                            }
                        }, null);
            } else {
                ApiContainer.showErrorDialog(detailActivity, "Please input odometer");
            }
        } else {
            ApiContainer.showErrorDialog(detailActivity, "Please input odometer");
        }
    }
}
