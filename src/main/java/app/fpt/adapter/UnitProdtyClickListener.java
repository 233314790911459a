/*
 * Click handler that stores one ClsListUnitProdty record and an ItemClickListener, both given at
 * construction.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;

public class UnitProdtyClickListener implements View.OnClickListener {

    public final UnitProdtyAdapter.ItemClickListener callback;
    /**
     * Holds the record object instead of a position, so it stays tied to the row it was bound
     * with.
     */
    public final ClsListUnitProdty unit;

    public UnitProdtyClickListener(UnitProdtyAdapter adapter, UnitProdtyAdapter.ItemClickListener callback, ClsListUnitProdty unit) {

        this.callback = callback;
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        // Selecting a unit has no action here.
    }

}
