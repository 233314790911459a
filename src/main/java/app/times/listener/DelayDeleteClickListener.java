/*
 * Click handler that deletes one delay. It keeps the fragment and the ClsTimesTLostTime, and on
 * click passes both to DelayListFragment.deleteDelay, which shows a spinner and sends the delete
 * request.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;

public class DelayDeleteClickListener implements View.OnClickListener {
    public final DelayListFragment fragment;
    public final ClsTimesTLostTime delay;

    public DelayDeleteClickListener(DelayListFragment fragment, ClsTimesTLostTime action){
        this.fragment = fragment;
        this.delay = action;
    }

    @Override
    public void onClick(View view) {
        DelayListFragment.deleteDelay(fragment,delay);
    }
}
