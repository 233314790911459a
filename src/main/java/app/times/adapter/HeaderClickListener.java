/*
 * Click handler set by MyTimesheetAdapter on each row's item view. It keeps the adapter's
 * ItemListener and that row's ClsTimesVwProduksiHeader, and a click does no more than check the
 * listener.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

public class HeaderClickListener implements View.OnClickListener{
    public final MyTimesheetAdapter.ItemListener listener;
    public final ClsTimesVwProduksiHeader header;

    public HeaderClickListener(MyTimesheetAdapter adapter, MyTimesheetAdapter.ItemListener listener, ClsTimesVwProduksiHeader h) {
        this.listener = listener;
        this.header = h;
    }

    @Override
    public void onClick(View view) {
        // a click without a listener fails
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
