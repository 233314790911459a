/*
 * Copies each text change in a gathering row's place field into the adapter's single remark field.
 * Every row's watcher writes to that same field, so remark always holds the text last typed in any
 * row.
 */
package app.subordinate.list;

import android.text.Editable;
import android.text.TextWatcher;

public class DescriptionTextWatcher implements TextWatcher {

    public final GatheringAdapter owner;

    public DescriptionTextWatcher(GatheringAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke; the other two callbacks do nothing.
        owner.remark = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
