/*
 * Writes edits from a damage row back into the BreakdownReport. After each text change, and only
 * if the report's isKerusakanSet flag is set, it replaces the list entry at the holder's current
 * layout position. It then rebuilds kerusakanText by appending every entry in list order through
 * ViewUtils.appendTwo.
 */
package app.cps.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.cps.activity.BreakdownReport;

import app.text.ViewUtils;

public class DamageTextWatcher implements TextWatcher {
    public final int position;
    public final DamageAdapter.DamageViewHolder holder;

    public DamageTextWatcher(DamageAdapter adapter, int position, DamageAdapter.DamageViewHolder holder) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        BreakdownReport rpt = BreakdownReport.instans;
        // Uses the holder's current layout position rather than the stored position, so the index
        // follows the row after it is recycled.
        int p = holder.getLayoutPosition();
        String s1 = holder.damageField.getText().toString();
        if (rpt.isKerusakanSet) {
            rpt.arrKerusakan.set(p, s1);
            // Cleared before the loop so the rebuilt text holds each entry once and nothing from
            // the previous build.
            rpt.kerusakanText = "";
            for (int i = 0; i < rpt.arrKerusakan.size(); i++)
                rpt.kerusakanText = ViewUtils.appendTwo(new StringBuilder().append(rpt.kerusakanText), rpt.arrKerusakan.get(i), "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
