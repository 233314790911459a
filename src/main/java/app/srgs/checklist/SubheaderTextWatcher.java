package app.srgs.checklist;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

/**
 * Saves a free-text answer of a checklist row as it is typed.
 */
public class SubheaderTextWatcher implements TextWatcher {
    public final SubheaderAdapter adapter;
    public final int position;

    public SubheaderTextWatcher(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanByPid(
                adapter.items.get(position).getPid(), editable.toString());
    }
}
