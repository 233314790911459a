/*
 * Turns each edit of one pond row's TSS field into a whole number stored as the row's average TSS,
 * and colours the field: plain for zero or empty, green up to 200, red above.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

import com.calnovik.onepama.R;

public class PondTssWatcher implements TextWatcher {

    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public PondTssWatcher(DrabeTraAdapter pondAdapter, int position, ViewHolder holder) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Non-integer text such as "." or "1.5" stores 0 like an empty field.
        if (!TextUtils.isEmpty(s.toString())) {
            int tss;
            try {
                tss = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                tss = 0;
            }
            this.pondAdapter.items.get(this.position).setNilai_avg_tss(tss);
            // Zero, including text that failed to parse, is shown in the plain colour rather than
            // as in range.
            if (tss == 0) {
                this.holder.tss.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
                return;
            }
            // 200 is the last green value: "200" is green, "201" red.
            this.holder.tss.setTextColor(this.pondAdapter.context.getResources().getColor(tss <= 200 ? R.color.colorIconGreen : R.color.colorIconRed));
            return;
        }
        // Unlike the debit and pH watchers, an emptied field also resets the colour here.
        this.pondAdapter.items.get(this.position).setNilai_avg_tss(0);
        this.holder.tss.setTextColor(this.pondAdapter.context.getResources().getColor(R.color.text1));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
