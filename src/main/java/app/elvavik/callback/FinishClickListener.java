/*
 * Click listener that finishes the ElvavikValidasiP2H activity it holds, closing that screen
 * whenever the view it is attached to is clicked.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.ElvavikValidasiP2H;

public class FinishClickListener implements View.OnClickListener {
    public final ElvavikValidasiP2H activity;

    public FinishClickListener(ElvavikValidasiP2H activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
