/*
 * Copies the average pH typed into one pond row's field into the row's record after each edit, and
 * colours the field green when the value lies in 6.0 to 9.0 inclusive and red otherwise.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class PondPhWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public PondPhWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field stores 0.0; text such as "." is not saved until it parses.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                this.pondAdapter.items.get(this.position).setNilai_avg_ph(Double.parseDouble(s.toString()));
                // Bounds are inclusive: "6" and "9.0" are green, "5.9" and "9.5" red; the same
                // text already parsed in the setter call above, so these parses succeed.
                this.holder.ph.setTextColor(this.pondAdapter.context.getResources().getColor(Double.parseDouble(s.toString()) >= 6.0 && Double.parseDouble(s.toString()) <= 9.0 ? R.color.colorIconGreen : R.color.colorIconRed));
            } catch (NumberFormatException e) {
                // Partial input such as "." or "-" is not a number yet.
            }
            return;
        }
        // No colour is set here, so a cleared field keeps the last range colour.
        this.pondAdapter.items.get(this.position).setNilai_avg_ph(0.0d);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
