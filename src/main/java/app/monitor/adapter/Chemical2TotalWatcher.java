/*
 * Tracks edits to the chemical 2 total field of one pond row: parsed text is saved as the row's
 * total, then the field turns green if nonzero or back to the plain text colour if zero, while an
 * emptied field saves 0.0.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class Chemical2TotalWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public Chemical2TotalWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            double total;
            try {
                total = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                // Partial input such as "." or "-" is stored as 0.0 like empty.
                this.pondAdapter.items.get(this.position).setTotal_chemical_2(0.0d);
                // Returning here leaves the field's colour as it was, unlike the chemical 1 total
                // watcher, which recolours after storing 0.0.
                return;
            }
            this.pondAdapter.items.get(this.position).setTotal_chemical_2(total);
            // The same text parsed without error above, so this second parse yields total again;
            // for example "0.0" gives the plain colour and "3" gives green.
            if (Double.parseDouble(s.toString()) == 0.0d) {
                this.holder.total2.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
                return;
            }
            this.holder.total2.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.colorIconGreen));
            return;
        }
        this.pondAdapter.items.get(this.position).setTotal_chemical_2(0.0d);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
