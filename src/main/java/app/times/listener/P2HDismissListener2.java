/*
 * Click handler that dismisses the P2H screen's popup2 without changing any other state.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

public class P2HDismissListener2 implements View.OnClickListener {
    public final TimesP2H timesP2H;

    public P2HDismissListener2(TimesP2H timesP2H) {
        this.timesP2H = timesP2H;
    }

    public void onClick(View view) {
        this.timesP2H.popup2.dismiss();
    }
}
