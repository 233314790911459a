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
        // The comma tokenizer ends the picked suggestion with ", ", so the cut is made on the
        // untrimmed text, never below zero, and only then is the rest trimmed.
        String prevText = holder.patternInput.getText().toString();
        String newText = prevText.substring(0, Math.max(0, prevText.length() - 2)).trim();
        holder.patternInput.setText(newText);
        holder.patternInput.setSelection(newText.length());
    }
}
