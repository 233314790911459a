/*
 * Passes the ClsWoDaily captured at construction to OnWoClickListener.onWoClick when the view is
 * clicked. The adapter argument is accepted but not kept, so the listener and the record are all
 * this object holds.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsWoDaily;

public class WoDailyItemClickListener implements View.OnClickListener
{
    public final WoDailyAdapter.OnWoClickListener listener;
    public final ClsWoDaily                       daily;

    public WoDailyItemClickListener(final WoDailyAdapter adapter, final WoDailyAdapter.OnWoClickListener listener, ClsWoDaily daily)
    {
        this.listener = listener;
        this.daily    = daily;
    }

    @Override
    public void onClick(View v)
    {
        this.listener.onWoClick(daily);
    }
}
