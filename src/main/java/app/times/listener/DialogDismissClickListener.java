/*
 * Click handler that dismisses the popup2 window of the given TimesP2H activity and changes
 * nothing else.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

public class DialogDismissClickListener implements View.OnClickListener {
    public final TimesP2H p2h;

    public DialogDismissClickListener(TimesP2H p2h){
        this.p2h = p2h;
    }

    @Override
    public void onClick(View view) {
        p2h.popup2.dismiss();
    }
}
