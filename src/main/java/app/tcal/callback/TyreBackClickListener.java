package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;

/**
 * Back button handler; finishes the tyre screen without saving.
 */
public class TyreBackClickListener implements View.OnClickListener {
    public final TcalGantiWaktuKalibrasiTyre tyre;

    public TyreBackClickListener(TcalGantiWaktuKalibrasiTyre tyre) {
        this.tyre = tyre;
    }

    @Override
    public void onClick(View v) {
        tyre.finish();
    }
}
