/*
 * Click listener bound to one lost-time entry. A tap passes the substandard screen and that entry
 * to the static fetchForTime method of FormListSelisihSubstandard. Both references are fixed at
 * construction.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;

public class SubstandardClickListener implements View.OnClickListener {

    public final ClsTimesTLostTime time;
    public final FormListSelisihSubstandard substandard;

    public SubstandardClickListener(FormListSelisihSubstandard substandard, ClsTimesTLostTime time) {
        this.substandard = substandard;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        FormListSelisihSubstandard.fetchForTime(substandard, time);
    }
}
