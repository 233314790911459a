/*
 * Requires a remark before a WO close is validated. If the remark view is empty, an info alert
 * asks for one. Otherwise the obstacle input is split into an array and a new ClsWosSpProgress is
 * created.
 */
package app.wos.callback;

import android.view.View;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosSpProgress;
import com.calnovik.onepama.R;

public class WosRemarkRequiredClickListener implements View.OnClickListener {
    private final WosValidasiClosingWOActivity activity;

    public WosRemarkRequiredClickListener(WosValidasiClosingWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isEmptyTextD(activity.validasiRemarkView)) {
            ApiContainer.showAlertPlain(activity, "Info", "Mohon isi kolom remark !", R.drawable.ic_info);
        }else {
            //start cuman buat ambil obstacle
            String[] array_obstacle = activity.etObstacleInput.getText().toString().split(", ");
            ClsWosSpProgress spProgress = new ClsWosSpProgress();
            // end cuman buat ambil obstacle
        }
    }
}
