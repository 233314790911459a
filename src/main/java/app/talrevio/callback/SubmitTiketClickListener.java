/*
 * Runs when the user confirms the ticket submission dialog on PengajuanTiket. It copies the form's
 * fields into a new ClsPengajuanTiket, shows a loading dialog and posts the ticket with the stored
 * token. The reply shows a success or error dialog carrying the server's remarks; on success,
 * loadLastScComplete is called and cbPoh is unchecked. A network failure or a failed HTTP status
 * shows a lost connection dialog whose button reopens the confirmation dialog, so the same form
 * can be sent again. The spinner values read here are the ones filled by the Tiket*Callback
 * classes.
 */
package app.talrevio.callback;

import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsPengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitTiketClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final PengajuanTiket activity;

    public SubmitTiketClickListener(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog finished) {

        ClsPengajuanTiket tiket = new ClsPengajuanTiket();
        // Each click builds a new random pid, so a retry through the reopened confirmation dialog
        // sends a ticket with a different pid.
        tiket.setPid(UUID.randomUUID().toString());
        tiket.setNrp(activity.stringValueL);
        tiket.setDept(activity.stringValueM);

        // These are two separate exact-match checks. When employeeType is neither "Karyawan" nor
        // "Keluarga", the ticket gets no name.
        if(activity.employeeType.equals("Karyawan")) {
            tiket.setNama(activity.inputNama.getText().toString());
        }if(activity.employeeType.equals("Keluarga")) {
            tiket.setNama(activity.spinnerKeluargaCuti.getSelectedItem().toString());
        }

        // The remaining values are read from the views at click time, as field text or the
        // spinner's selected item.
        tiket.setUmur(activity.inputUmur.getText().toString());
        tiket.setTanggal(activity.textTanggal.getText().toString());
        tiket.setDistrict(activity.stringValueN);
        tiket.setNomor_st(activity.nomorSt);
        tiket.setDari(activity.spinnerBandaraDari.getSelectedItem().toString());
        tiket.setTujuan(activity.spinnerBandaraTujuan.getSelectedItem().toString());
        tiket.setMaskapai(activity.spinnerMaskapai.getSelectedItem().toString());
        tiket.setBerangkat(activity.spinnerJamBerangkat.getSelectedItem().toString());
        tiket.setKeterangan(activity.inputKeterangan.getText().toString());

        // This is the static loading dialog that each reply branch below dismisses.
        DateFormatter.showLoading(activity, "Loading.....");

        ServiceHrga.getClientHrga().saveTiket(activity.securePreferences.getString("token"), tiket).enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
                ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog finished) {
                        // Reopening the confirmation dialog leads back to this listener, which
                        // rebuilds the ticket from the form as it is at that moment.
                        PengajuanTiket.showConfirmDialog(activity);
                    }
                });
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception exc) {}
            }

            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
                if(response.isSuccessful()) {
                    ClsReturnMessage message = response.body();
                    // The server's status field decides between the success and error dialogs, and
                    // both show the server's remarks text.
                    if(message.isStatus()) {
                        ApiContainer.showSuccessDialog(activity, message.getRemarks());
                        activity.loadLastScComplete();
                        activity.cbPoh.setChecked(false);
                    }else {
                        ApiContainer.showErrorDialog(activity, message.getRemarks());
                    }
                    // The loading dialog is dismissed after the result dialog appears, for either
                    // status, and the try ignores any error from dismiss.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch(Exception e) {}
                }else {
                    ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog finished) {
                            PengajuanTiket.showConfirmDialog(activity);
                        }
                    });
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch(Exception e) {}
                }
            }
        });
    }


}
