package app.monitor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;

public class TssTextWatcher implements TextWatcher {

    //region variables
    public final SettingPondAdapter adapter;
    public final tbl_reids_verifikasi_settling_pond pond;
    public final SettingPondAdapter.SettingPondViewHolder holder;
    //endregion variables

    public TssTextWatcher(SettingPondAdapter adapter, tbl_reids_verifikasi_settling_pond pond, SettingPondAdapter.SettingPondViewHolder holder) {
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
            pond.setNilai_avg_tss(Integer.parseInt(s.toString()));

            if(Integer.parseInt(s.toString()) == 0){
                holder.tss.getBackground().setTint(ContextCompat.getColor(adapter.context, R.color.colorLine));
            } else{
                holder.tss.getBackground().setTint(ContextCompat.getColor(adapter.context, (Integer.parseInt(s.toString()) <= 200) ? R.color.colorIconGreen : R.color.colorIconRed));
            }
        } else{
            pond.setNilai_avg_tss(0);
            holder.tss.getBackground().setTint(ContextCompat.getColor(adapter.context, R.color.colorLine));
        }
    }
}
