package app.ixvobex.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

/**
 * The Luka X field of the take-up's pressure sheet: an empty value is marked on the sheet's field
 * (the sheet's save refuses it), a value clears the mark.
 */
public class LukaXTextWatcher implements TextWatcher {
    private final IxvoBexUnderPressureTakeUp activity;

    public LukaXTextWatcher(IxvoBexUnderPressureTakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.lukaXInputLayout.setError(s.toString().trim().isEmpty() ? "Luka X wajib diisi" : null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
