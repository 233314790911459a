/*
 * On every text change, sends the whole current text of the watched field to the serial-number
 * check endpoint, using the token read from secure preferences. Each response goes to a
 * WaybillListCallback built on the shared adapter.
 */
package app.distro.adapter2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

public class SerialTextWatcher implements TextWatcher {
    public final WaybillAdapter adapter;

    public SerialTextWatcher(WaybillAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("Serial", ViewUtils.newBuilder("Serial Number: ").append(s.toString()).toString());
        String input_serial_number = s.toString();
        SecurePreferences sp = new SecurePreferences(adapter.context);
        DateFormatter.getApiService().checkSerialNumber(sp.getString("token"), input_serial_number).enqueue(new WaybillListCallback(adapter));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
