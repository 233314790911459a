/*
 * Row tap handler for ProduksiListAdapter that keeps the adapter's ProduksiListener and the row's
 * ClsTimesVwProduksiDetail. On a click it only checks the listener, cast to
 * TimesFragmentItemListener. A null listener throws NullPointerException, a listener of another
 * type fails the cast with ClassCastException, and otherwise nothing further happens.
 */
package app.times.adapter;

import android.view.View;

import app.times.listener.TimesFragment.TimesFragmentItemListener;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;

public class ProduksiItemClickListener implements View.OnClickListener {

    public final ProduksiListAdapter.ProduksiListener listener;
    public final ClsTimesVwProduksiDetail model;

    public ProduksiItemClickListener(
        ProduksiListAdapter adapter,
        ProduksiListAdapter.ProduksiListener listener,
        ClsTimesVwProduksiDetail model
    ) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if ((TimesFragmentItemListener) this.listener == null) {
            throw new NullPointerException();
        }
    }
}
