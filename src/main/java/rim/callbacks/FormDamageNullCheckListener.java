/*
 * Reads three EditTexts by view id plus the activity's fileNameInput, and checks them in a fixed
 * order. Only the first empty value is reported, through activity.showDialogIfo. Once all four are
 * present they are copied into a new ClsDamageCore, which is sent with the token stored under
 * "token" in the activity's preferences. An anonymous callback handles the reply, and it sends
 * non-2xx codes through its own onFailure so that HTTP errors and network failures share one
 * message.
 */
package rim.callbacks;

import android.view.View;
import android.widget.EditText;

import com.calnovik.general.model.ClsDamageCore;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.rim.activity.RIMFormDamageCore;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Yes" on the form's confirmation: each field must be filled and the photo uploaded, then the damage core is
 * sent (ServiceRim/InsertDamageCore) and the server's remark shown; the form closes once it is saved.
 */
public class FormDamageNullCheckListener implements View.OnClickListener {
    public final RIMFormDamageCore activity;
    
    public FormDamageNullCheckListener(RIMFormDamageCore activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Values are taken as typed, with no trimming, so a field holding only spaces passes the
        // empty check.
        String nosn = ((EditText) activity.findViewById(R.id.edt_no_sn)).getText().toString();
        String equipno = ((EditText) activity.findViewById(R.id.edt_no_unit)).getText().toString();
        String hmunit = ((EditText) activity.findViewById(R.id.edt_hm_unit)).getText().toString();
        // The photo rule is met by any non-empty text in fileNameInput; no file is inspected here.
        String foto = activity.fileNameInput.getText().toString();
        // The checks stop at the first empty value, so with both No. SN and HM Unit blank only the
        // No. SN message appears.
        if (nosn.isEmpty()) activity.showDialogIfo("Please Insert No. SN !");
        else if (equipno.isEmpty()) activity.showDialogIfo("Please Insert Equip No !");
        else if (hmunit.isEmpty()) activity.showDialogIfo("Please Insert HM Unit !");
        else if (foto.isEmpty()) activity.showDialogIfo("Please Upload Foto !");
        else {
            ClsDamageCore damageCore = new ClsDamageCore();
            damageCore.setNosn(nosn);
            damageCore.setEquipno(equipno);
            damageCore.setHmunit(hmunit);
            damageCore.setFoto(foto);
            // The token is read from preferences on each submit and passed as the first argument
            // of InsertDamageCore.
            ApiContainer.createAuthService().InsertDamageCore(activity.preferences.getString("token", ""), damageCore)
                    .enqueue(new Callback<ReturnValue>() {
                        @Override
                        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                            // A non-2xx reply calls onFailure with a null Throwable, which works
                            // because onFailure never reads t.
                            if (!response.isSuccessful()) {
                                onFailure(call, null);
                            } else if (response.body().isStatus()) {
                                LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                dialog.setTopColorRes(R.color.approved);
                                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                                dialog.setTitle("Info");
                                dialog.setMessage(response.body().getRemarks());
                                // The form closes only when Ok is tapped, so the server's remark
                                // stays readable until then.
                                dialog.setPositiveButton("Ok", view -> activity.finish());
                                dialog.show();
                            } else {
                                activity.showDialogIfo(response.body().getRemarks());
                            }
                        }

                        @Override
                        public void onFailure(Call<ReturnValue> call, Throwable t) {
                            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        }
                    });
        }
    }
}
