/*
 * Click listener that closes the take-up maintenance screen it was built with, whichever view was
 * clicked.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.TakeupMaintenanceSarana;

public class FinishSaranaClickListener implements View.OnClickListener {

    public final TakeupMaintenanceSarana sarana;
    public FinishSaranaClickListener(TakeupMaintenanceSarana sarana) {
        this.sarana = sarana;
    }

    @Override
    public void onClick(View view) {
        sarana.finish();
    }
}
