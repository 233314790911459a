/*
 * Click handler that runs the static TimesP2H.saveData, passing the stored activity as its
 * argument.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

public class P2hActionListener implements View.OnClickListener {
    public final TimesP2H p2h;

    public P2hActionListener(TimesP2H p2h){
        this.p2h = p2h;
    }

    @Override
    public void onClick(View view) {
        TimesP2H.saveData(p2h);
    }
}
