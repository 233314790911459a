/*
 * Mirrors the chemical 3 total field into the pond row's total after each edit: valid numbers are
 * stored and colour the field, while unparsable text and an empty field both store 0.0 without
 * changing the colour.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class Chemical3TotalWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public Chemical3TotalWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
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
                // Partial text such as "-" stops here, before any colour is set, so the field
                // keeps the colour from the last valid number.
                this.pondAdapter.items.get(this.position).setTotal_chemical_3(0.0d);
                return;
            }
            this.pondAdapter.items.get(this.position).setTotal_chemical_3(total);
            // Compares the parsed value itself: "0" or "0.00" gives the plain text colour, "1.5"
            // gives green.
            if (total == 0.0d) {
                this.holder.total3.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
                return;
            }
            this.holder.total3.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.colorIconGreen));
            return;
        }
        this.pondAdapter.items.get(this.position).setTotal_chemical_3(0.0d);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
