package app.documents;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field written with "." as thousands separator while the user types: the digits
 * typed are taken without their separators and written back through {@link NumberFormatter}
 * ("1500000" shows as "1.500.000"), the cursor at the end. The forms read the value back by
 * removing the dots.
 */
public class CurrencyTextWatcher implements TextWatcher {

    public final EditText editText;

    public CurrencyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(".", "");
        if (digits.isEmpty()) return;
        String formatted = new NumberFormatter(digits).formatThousands();
        if (formatted.equals(s.toString())) return;
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
