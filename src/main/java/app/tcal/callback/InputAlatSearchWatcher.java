/*
 * TextWatcher on TcalInputAlatBaru that starts a GetCalibrator request, with the token saved in
 * sharedPreferences, each time the standard field's text changes. SnSearchCallback then filters
 * the reply by the typed text.
 */
package app.tcal.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class InputAlatSearchWatcher implements TextWatcher {
    public final TcalInputAlatBaru activity;

    public InputAlatSearchWatcher(TcalInputAlatBaru activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a non-empty field that has focus triggers a request. Text set from code while focus
        // is elsewhere, or a cleared field, fires no call. Otherwise each keystroke enqueues its
        // own request.
        if (!ViewUtils.isEmptyAutoComplete(activity.standard) && activity.standard.hasFocus()) {
            String query = activity.standard.getText().toString();
            // load the standards and filter them by the typed text
            ApiContainer.createAuthService().GetCalibrator(activity.sharedPreferences.getString("token", "")).enqueue(new SnSearchCallback(activity, query));
        }
    }
}
