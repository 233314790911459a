/*
 * Forwards a tapped today's-job row to a MekanikTodayCallback. It keeps the callback and the row
 * item fixed at bind time and, on click, passes that item to onMekanikSelected when a callback is
 * present. The adapter argument is not stored.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;

public class MekanikTodaySelectListener implements View.OnClickListener {
    public final MekanikTodayAdapter.MekanikTodayCallback callback;
    public final ClsMekanikToday mekanik;

    public MekanikTodaySelectListener(MekanikTodayAdapter mekanikTodayAdapter, MekanikTodayAdapter.MekanikTodayCallback callback, ClsMekanikToday mekanik) {
        this.callback = callback;
        this.mekanik = mekanik;
    }

    @Override
    public void onClick(View v) {
        // MekanikTodayAdapter always passes null, and then a click does nothing.
        if (callback != null) callback.onMekanikSelected(mekanik);
    }
}
