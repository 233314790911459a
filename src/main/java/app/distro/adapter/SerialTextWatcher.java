package app.distro.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Asks the server for matching waybills on every keystroke. Each change fires its own request and
 * cancels the previous one, so only results for the latest text are delivered.
 */
public class SerialTextWatcher implements TextWatcher {

    public final TyreWaybillAdapter owner;

    private Call<?> pendingCall;

    public SerialTextWatcher(TyreWaybillAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.d("Serial","Serial Number: "+charSequence.toString());
        String serial = charSequence.toString();
        // The token is read on each change, so a refreshed token is picked up straight away.
        SecurePreferences preferences = new SecurePreferences(owner.context);
        // Load waybill suggestions matching the typed text
        send(ApiClient.getService().getNoWaybill(preferences.getString("token"), serial), new WaybillResponseCallback(owner));
    }

    private <T> void send(Call<T> call, Callback<T> callback) {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = call;
        call.enqueue(callback);
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
