package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

/**
 * The "Yes" of a production entry's delete question (DeleteProduksiClickListener): deletes the
 * entry through the Produksi tab.
 */
public class DeleteProduksiListener implements View.OnClickListener {
    public final TimesFragment fragment;
    public final ClsTimesTProduksiDetail item;

    public DeleteProduksiListener(TimesFragment fragment, ClsTimesTProduksiDetail item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TimesFragment.deleteProduksi(fragment, item);
    }
}
