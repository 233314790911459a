/*
 * Forwards one row's tbl_times_t_losttime to LostTimeListener.onLostTimeSelected when the row is
 * tapped. Both values are fixed at construction, and a null listener throws NullPointerException
 * on click.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_t_losttime;

public class LostTimeClickListener implements View.OnClickListener {
    public final LostTimeAdapter.LostTimeListener listener;
    public final tbl_times_t_losttime lostTime;

    public LostTimeClickListener(LostTimeAdapter parentRef, LostTimeAdapter.LostTimeListener listener,
                                 tbl_times_t_losttime lostTime){
        this.listener = listener;
        this.lostTime = lostTime;
    }

    @Override
    public void onClick(View v) {
        listener.onLostTimeSelected(lostTime);
    }
}
