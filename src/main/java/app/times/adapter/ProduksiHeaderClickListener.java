/*
 * Forwards a click on a produksi header row to the HeaderClickListener callback, passing the
 * ClsTimesVwProduksiHeader held since construction.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

public class ProduksiHeaderClickListener implements View.OnClickListener {
    public final TimesVwHeaderAdapter.HeaderClickListener listener;
    public final ClsTimesVwProduksiHeader header;

    public ProduksiHeaderClickListener(
            TimesVwHeaderAdapter adapter,
            TimesVwHeaderAdapter.HeaderClickListener listener,
            ClsTimesVwProduksiHeader header) {
        this.listener = listener;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // listener must be non-null; the header passed is the one fixed when this object was
        // built.
        listener.onHeaderClicked(header);
    }
}
