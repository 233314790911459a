/*
 * Decides what happens after the server is asked whether a unit is already set up on the
 * PeltenexUnitAreaSetting screen. A successful reply with a body means the unit exists, and only a
 * snackbar is shown. A successful empty reply runs PeltenexUnitAreaSetting.validateInput, then
 * either shows its message or opens a confirmation dialog whose Yes button saves through
 * UnitAreaSettingClickListener. An unsuccessful HTTP reply shows a generic snackbar, and a failed
 * call does nothing.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;

public class UnitCheckCallback implements Callback<ClsUnit> {
    public final PeltenexUnitAreaSetting setting;

    public UnitCheckCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<ClsUnit> call, Response<ClsUnit> response) {
        if (response.isSuccessful()) {
            // Only the presence of a body matters here; none of its fields are read.
            if (response.body() != null)
                try {
                    new SnackbarHelper(this.setting, "UNIT SUDAH TERSETING !", "merah");
                } catch (Exception e) {
                }
            else {
                // Validation runs only when no existing unit was found, so an already set-up unit
                // never reaches the confirmation dialog.
                String message = PeltenexUnitAreaSetting.validateInput(this.setting);
                // A null or empty message counts as valid input, since TextUtils.isEmpty is true
                // for both.
                if (!TextUtils.isEmpty(message))
                    new SnackbarHelper(this.setting, message, "merah");
                else {
                    // Unit not set up yet and input is valid: ask for confirmation before sending
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.setting, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Are you sure want to send this order ?");
                    // Saving happens only when the user presses Yes, so the save request follows
                    // both the check and the validation.
                    dialog.setPositiveButton("Yes", new UnitAreaSettingClickListener(this.setting));
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }
            }
        } else new SnackbarHelper(this.setting, "GANGGUAN !", "merah");
    }

    @Override
    public void onFailure(Call<ClsUnit> call, Throwable t) {

    }
}
