/*
 * On click, shows a confirmation dialog on the work-order activity and empties its fleet text
 * field. WoDailySubmitListener later sends that field as the equipment number.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class ClearFleetClickListener implements View.OnClickListener {

    public final FPTCreateWODaily daily;

    public ClearFleetClickListener(FPTCreateWODaily daily) {
        this.daily = daily;
    }

    @Override
    public void onClick(View view) {
        final FPTCreateWODaily fptCreateWODaily = daily;
        LovelyStandardDialog dialog = new LovelyStandardDialog(fptCreateWODaily, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        // Not cancelable, so the dialog can only be closed through its Ok button, whose listener
        // does nothing else.
        dialog.setCancelable(false);
        dialog.setMessage("Berhasil Menghapus Semua List Fleet");
        dialog.setPositiveButton("Ok", new WoDailyNoOpClickListener(fptCreateWODaily));
        dialog.show();
        // Runs right after show() and does not wait for Ok, so the field is already empty while
        // the dialog is open.
        daily.fleetText.setText("");
    }
}
