/*
 * Submits a registration when the user confirms a SweetAlertDialog. It copies fields of the
 * MirivoRegister screen into a parameter map and sends it asynchronously through the ServiceMirivo
 * client, using the token kept in the screen's securePrefs. The reply goes to
 * RegisterResponseCallback, which gets the same screen.
 */
package app.mirivo.register;

import com.calnovik.mirivo.activity.MirivoRegister;
import com.calnovik.mirivo.api.ServiceMirivo;
import com.calnovik.mirivo.model.ClsMirivoResponse;

import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.HashMap;

import retrofit2.Call;

public class RegisterClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final MirivoRegister register;

    public RegisterClickListener(MirivoRegister register) {
        this.register = register;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        // The map starts from ViewUtils.putIntoMap with register.helper and two message texts;
        // RegisterResponseCallback dismisses that same helper whichever way the call ends.
        HashMap params = ViewUtils.putIntoMap(register.helper, "Mohon Tunggu", "Sedang menyimpan data...");
        params.put("nrp", register.nrp);
        params.put("name", register.userName);
        params.put("dstrct_code", register.distrik);
        ViewUtils.putTextMap(register.kodeText, params, "register_code");
        // The checkbox goes to the server as the integer 1 or 0, not as a boolean.
        params.put("isCheck", register.checkBox.isChecked() ? 1 : 0);

        Call<ClsMirivoResponse> call = ServiceMirivo.getClientMirivo().SubmitRegister(register.securePrefs.getString("token"), params);
        // enqueue returns at once, so nothing after it may depend on the server's reply.
        call.enqueue(new RegisterResponseCallback(register));
    }
}
