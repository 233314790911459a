package app.ixvobex.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

/**
 * The Luka XX field of the take-up's pressure sheet: an empty value is marked on the sheet's field
 * (the sheet's save refuses it), a value clears the mark.
 */
public class LukaXXTextWatcher implements TextWatcher {
    private final IxvoBexUnderPressureTakeUp activity;

    public LukaXXTextWatcher(IxvoBexUnderPressureTakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.lukaXXInputLayout.setError(s.toString().trim().isEmpty() ? "Luka XX wajib diisi" : null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
