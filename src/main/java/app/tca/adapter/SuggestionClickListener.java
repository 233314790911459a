package app.tca.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.MultiAutoCompleteTextView;

/**
 * When a suggestion is picked, this drops the last two characters of the pattern input and keeps
 * the cursor at the end.
 */
public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final IxvoBexAdapter.TyreRowHolder holder;
    public SuggestionClickListener(IxvoBexAdapter listener, IxvoBexAdapter.TyreRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // cut the last two characters of the text and put the cursor at the new end
        int prevTextLen = holder.patternInput.getText().toString().length();
        // The length is taken before trimming, so a text shorter than two characters gives a
        // negative index and substring throws.
        int autoTextLen = prevTextLen - 2;
        String prevText = holder.patternInput.getText().toString().trim();
        // Because prevText is trimmed, trailing spaces make it shorter than prevTextLen and the
        // cut removes fewer real characters.
        String newText = prevText.substring(0, autoTextLen);
        holder.patternInput.setText(newText);
        holder.patternInput.setSelection(autoTextLen);
    }
}
