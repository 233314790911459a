/*
 * Fills tglLahirEdit and ktpEdit on the creation screen from the data_employee record of a
 * Retrofit response. Both fields are cleared on a network failure or an HTTP error.
 */
package app.zalvevia.listener;

import com.calnovik.general.jiep.her_registrasi.model.ClsGetDataHerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsHerRegistration;
import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

import app.util.DateFormatter;

public class HerRegistrationCallback implements retrofit2.Callback<ClsGetDataHerRegistrasi> {

    private final ZalveViaCreate zalveViaScreen;

    public HerRegistrationCallback(ZalveViaCreate zalveViaScreen) {
        this.zalveViaScreen = zalveViaScreen;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsGetDataHerRegistrasi> call, Throwable t) {
        // Both fields are emptied so that no value from an earlier lookup stays on screen after a
        // failure.
        zalveViaScreen.tglLahirEdit.setText("");
        zalveViaScreen.ktpEdit.setText("");
    }

    @Override
    public void onResponse(retrofit2.Call<ClsGetDataHerRegistrasi> call, retrofit2.Response<ClsGetDataHerRegistrasi> response) {
        if(response.isSuccessful()){
            // A successful HTTP status must come with a body holding data_employee, since both are
            // read directly.
            ClsHerRegistration itemHerRegistration = response.body().getData_employee();
            // The server value is expected in yyyyMMdd form and is rewritten as dd/MM/yyyy for
            // display.
            zalveViaScreen.tglLahirEdit.setText(DateFormatter.format("yyyyMMdd", "dd/MM/yyyy", itemHerRegistration.getTANGGAL_LAHIR()));
            zalveViaScreen.ktpEdit.setText(itemHerRegistration.getKTP());
        }else{
            zalveViaScreen.tglLahirEdit.setText("");
            zalveViaScreen.ktpEdit.setText("");
        }
    }
}
