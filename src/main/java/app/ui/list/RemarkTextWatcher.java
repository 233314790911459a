/*
 * Copies a row's remarkEdit text into its item through setUpdateremark after every edit, for rows
 * of either FatigueCheckSebelumAdapter or FatigueCheckAdapter. Each constructor fills one owner
 * and holder pair and leaves the other pair null. afterTextChanged checks checkOwner to choose the
 * pair, and only afterTextChanged does any work.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;

public class RemarkTextWatcher implements TextWatcher {
    public final FatigueCheckSebelumAdapter owner;
    public final int position;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final FatigueCheckAdapter checkOwner;
    public final FatigueCheckAdapter.FatigueCheckViewHolder checkHolder;

    public RemarkTextWatcher(FatigueCheckSebelumAdapter owner, int position, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.checkOwner = null;
        this.checkHolder = null;
    }

    /** The same on FatigueCheckAdapter's rows, whose items are its visibleItems. */
    public RemarkTextWatcher(FatigueCheckAdapter owner, int position, FatigueCheckAdapter.FatigueCheckViewHolder holder) {
        this.owner = null;
        this.position = position;
        this.holder = null;
        this.checkOwner = owner;
        this.checkHolder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A non-null checkOwner means the FatigueCheckAdapter constructor was used; otherwise
            // owner and holder are the ones set.
            if (checkOwner != null) {
                checkOwner.visibleItems.get(position).setUpdateremark(checkHolder.remarkEdit.getText().toString());
                return;
            }
            // FatigueCheckSebelumAdapter rows are indexed in its items list, not in a visible
            // list.
            this.owner.items.get(this.position).setUpdateremark(holder.remarkEdit.getText().toString());
        } catch (Exception e) {
        }
    }
}
