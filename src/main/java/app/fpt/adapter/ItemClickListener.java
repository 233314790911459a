/*
 * Click listener that UnitAdapter attaches to each row's root view, holding that row's record and
 * the adapter's UnitListener.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;

public class ItemClickListener implements View.OnClickListener {
    public final UnitAdapter.UnitListener listener;
    public final ClsListSelisihProdty temp;

    public ItemClickListener(UnitAdapter unitAdapter, UnitAdapter.UnitListener listener, ClsListSelisihProdty temp) {
        this.listener = listener;
        this.temp = temp;
    }

    @Override
    public void onClick(View v) {
        UnitAdapter.UnitListener formListener = this.listener;
        // An adapter built with a null listener makes each tap throw NullPointerException.
        if (formListener == null) {
            throw new NullPointerException();
        }

    }
}
