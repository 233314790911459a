/*
 * Copies every edit of a row's manfaat field into the matching ClsIntangible in
 * IntangibleAdapter's list.
 */
package app.ss.recycler;

import android.text.Editable;
import android.text.TextWatcher;

public class ManfaatTextWatcher implements TextWatcher {

    public final IntangibleAdapter owner;

    public final IntangibleAdapter.IntangibleViewHolder holder;

    public ManfaatTextWatcher(IntangibleAdapter owner, IntangibleAdapter.IntangibleViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each character change, and the whole current text replaces the stored
        // value. The position is looked up each time, so a recycled holder writes to the item it
        // shows now.
        owner.intangibles.get(holder.getAdapterPosition()).setMANFAAT(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
