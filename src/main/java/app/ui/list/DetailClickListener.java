/*
 * Click handler for one detail row that keeps the row's holder and detail item and, on each click,
 * writes the detail's nolambung and actual values to the debug log.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsP2HListDetail;

public class DetailClickListener implements View.OnClickListener {
    public final P2HDetailAdapter.DetailAdapterListener holder;
    public final ClsP2HListDetail detail;

    public DetailClickListener(P2HDetailAdapter adapter,
                               P2HDetailAdapter.DetailAdapterListener holder,
                               ClsP2HListDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // A listener built with a null holder fails here with NullPointerException before anything
        // is logged.
        if (holder == null) throw new NullPointerException();

        Log.d("Berhasil",detail.getNolambung().toString()+ " - "+detail.getActual().toString());

    }
}
