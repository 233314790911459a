/*
 * Click handler that forwards the ClsListOPAOmas captured at construction to the
 * OPAPerulanganAdapter click listener; the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsListOPAOmas;

public class OpaClickListener implements View.OnClickListener {

    public final OPAPerulanganAdapter.OPAPerulanganClickListener item;
    public final ClsListOPAOmas omas;

    public OpaClickListener(OPAPerulanganAdapter adapter, OPAPerulanganAdapter.OPAPerulanganClickListener item, ClsListOPAOmas omas) {
        this.item = item;
        this.omas = omas;
    }

    @Override
    public void onClick(View v) {
        item.onItemClick(omas);
    }
}
