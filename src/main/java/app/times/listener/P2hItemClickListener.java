/*
 * Binds one P2H entry to a click: the click hands this entry and its list screen to
 * TimesListP2H.deleteP2H, so each row needs its own listener instance.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

public class P2hItemClickListener implements View.OnClickListener {
    public final TimesListP2H listActivity;
    public final ClsTimesP2H p2h;

    public P2hItemClickListener(TimesListP2H timesListP2H, ClsTimesP2H tmp) {
        this.listActivity = timesListP2H;
        this.p2h = tmp;
    }

    @Override
    public void onClick(View view) {
        TimesListP2H.deleteP2H(listActivity, p2h);
    }

}
