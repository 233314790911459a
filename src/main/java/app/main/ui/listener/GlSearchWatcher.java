package app.main.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.FTWAssignLRCS;
import com.calnovik.onepama.omas.R;

/**
 * The search field of FTWAssignLRCS' GL picker: each change filters the picker's list by the text,
 * when the list's adapter can filter.
 */
public class GlSearchWatcher implements TextWatcher {
    public final FTWAssignLRCS activity;

    public GlSearchWatcher(FTWAssignLRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RecyclerView list = activity.glPopup.getContentView().findViewById(R.id.rv_gl);
        if (list.getAdapter() instanceof Filterable) {
            ((Filterable) list.getAdapter()).getFilter().filter(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
