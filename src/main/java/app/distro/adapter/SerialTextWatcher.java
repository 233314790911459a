package app.distro.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.SecurePreferences;

/**
 * Asks the server for matching waybills on every keystroke. Each change fires its own request and
 * nothing cancels earlier ones, so a late response can overwrite newer results.
 */
public class SerialTextWatcher implements TextWatcher {

    public final TyreWaybillAdapter owner;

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
        ApiClient.getService().getNoWaybill(preferences.getString("token"), serial).enqueue(new WaybillResponseCallback(owner));
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
