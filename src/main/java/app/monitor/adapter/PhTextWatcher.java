/*
 * Keeps one settling-pond record's average pH in step with its input field and tints the field by
 * range. Each watcher is bound to one adapter, record and row holder; afterTextChanged parses the
 * text as a double, stores it, then picks the tint.
 */
package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;

public class PhTextWatcher implements TextWatcher {

    //region variables
    public final SettingPondAdapter adapter;
    public final tbl_reids_verifikasi_settling_pond pond;
    public final SettingPondAdapter.SettingPondViewHolder holder;
    //endregion variables

    public PhTextWatcher(SettingPondAdapter adapter, tbl_reids_verifikasi_settling_pond pond, SettingPondAdapter.SettingPondViewHolder holder) {
        this.adapter = adapter;
        this.pond = pond;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(!TextUtils.isEmpty(s.toString())){
            pond.setNilai_avg_ph(Double.parseDouble(s.toString()));
            // The range 6 to 9 is inclusive: 6 and 9.0 turn green, while 5.9 and 9.1 turn red. A
            // typed 0 is red, even though empty text also stores 0.0.
            holder.ph.getBackground().setTint(ContextCompat.getColor(adapter.context, ((Double.parseDouble(s.toString()) >= 6) && (Double.parseDouble(s.toString()) <= 9)) ? R.color.colorIconGreen : R.color.colorIconRed));
        } else{
            pond.setNilai_avg_ph(0.0);
            holder.ph.getBackground().setTint(ContextCompat.getColor(adapter.context, R.color.colorLine));
        }
    }
}
