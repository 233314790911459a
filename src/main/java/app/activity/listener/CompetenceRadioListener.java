/*
 * Maps the radio group's choice onto the activity's finalPicStatus flag: rdKompeten sets it true
 * and rdTidakKompeten sets it false.
 */
package app.activity.listener;

import android.widget.RadioGroup;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.onepama.general.R;

public class CompetenceRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final DetailPendaftaranWelnezaActivity activity;

    public CompetenceRadioListener(DetailPendaftaranWelnezaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rdKompeten){
            this.activity.finalPicStatus = true;

        } else if (checkedId == R.id.rdTidakKompeten){
            this.activity.finalPicStatus = false;
        }
    }
}
