/*
 * Saves the average debit typed into one pond row's debit field after every edit, as a whole
 * number, and colours the field green for a nonzero value or the plain text colour for zero.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class PondDebitWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public PondDebitWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only whole numbers parse; other text such as "." stores 0 like an empty field, and
        // empty keeps the previous colour.
        if (!TextUtils.isEmpty(s.toString())) {
            int debit;
            try {
                debit = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                // For example "12.5" fails to parse and becomes 0, so the field shows the plain
                // colour while it still reads "12.5".
                debit = 0;
            }
            this.pondAdapter.items.get(this.position).setNilai_avg_debit(debit);
            if (debit == 0) {
                this.holder.debit.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
                return;
            }
            // Any nonzero whole number turns green; there is no upper bound here, so "250" is
            // green too.
            this.holder.debit.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.colorIconGreen));
            return;
        }
        this.pondAdapter.items.get(this.position).setNilai_avg_debit(0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
