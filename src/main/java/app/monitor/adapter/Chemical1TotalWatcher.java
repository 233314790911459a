/*
 * Keeps the chemical 1 total of one pond row in step with its text field: after each edit the text
 * is parsed as a double and stored in the pond adapter's items, and the field is coloured green
 * for a nonzero total or the plain text colour for zero.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class Chemical1TotalWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public Chemical1TotalWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            double value;
            try {
                value = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, such as ".", is treated as 0.0, so it is stored and
                // coloured like a typed zero.
                value = 0.0d;
            }
            this.pondAdapter.items.get(this.position).setTotal_chemical_1(value);
            if (value == 0.0d) {
                this.holder.total1.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
                return;
            }
            this.holder.total1.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.colorIconGreen));
            return;
        }
        // An emptied field stores 0.0 but keeps whatever colour the last edit set.
        this.pondAdapter.items.get(this.position).setTotal_chemical_1(0.0d);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
