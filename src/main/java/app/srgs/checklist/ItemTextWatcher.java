/*
 * Reports free-text edits of one checklist row: after every change, the whole current text (not
 * just the changed part) goes to setJawabanAndDetail with the row's pid_item and pid_index_detail.
 */
package app.srgs.checklist;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class ItemTextWatcher implements TextWatcher {
    public final ItemAdapter adapter;
    public final int position;

    public ItemTextWatcher(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Only the after-change callback is used; the other two stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanAndDetail(
                adapter.items.get(position).getpid_item(), editable.toString(),
                adapter.items.get(position).getPid_index_detail());
    }
}
