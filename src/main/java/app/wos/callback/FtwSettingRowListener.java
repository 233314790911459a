package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosValidasiDetailGLActivity;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The "Yes" of the validation screen's confirmation ("Apakah anda ingin meng-closekan Wo ini?"): with
 * the validation remark filled, the WO is validated through ApiService's WosValidasi
 * (ServiceWos/ValidasiWONew: the WO, the remark, the period of its date, its planned and actual WH, its
 * unit and actual HM, as the validation list's rows send it, AddTahuClickListener); the answer goes to
 * ValidasiDetailCallback (kept: the remarks, whose Ok closes the screen; refused: the remarks, the screen
 * stays). Without a remark it asks for one, as the closing screen's WosRemarkRequiredClickListener does,
 * and sends nothing.
 */
public class FtwSettingRowListener implements View.OnClickListener {
    public final WosValidasiDetailGLActivity activity;

    public FtwSettingRowListener(WosValidasiDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isTextEmpty(activity.validasiRemarkEdit)) {
            ApiContainer.showAlertPlain(activity, "Info", "Mohon isi kolom remark !", R.drawable.ic_info);
            return;
        }
        ApiContainer.createAuthService().WosValidasi(activity.prefs.getString("token", ""), activity.nowo,
                activity.validasiRemarkEdit.getText().toString(), activity.tanggal,
                number(activity.whEdit.getText().toString()), number(activity.actualWhEdit.getText().toString()),
                activity.equipmentNoEdit.getText().toString(), number(activity.actualHmEdit.getText().toString()))
                .enqueue(new ValidasiDetailCallback(activity));
    }

    /** A WH or HM as the query's float; null (left out of the query) when the field holds no number. */
    private static Float number(String text) {
        try {
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
