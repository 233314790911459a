/*
 * Keeps the row's callback interface and record for a RevisiAdapter row click, but onClick is
 * empty and the adapter argument is not stored.
 */
package app.zenterix;

import android.view.View;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

public class RevisiHolderClickListener implements View.OnClickListener {
    public final RevisiAdapter.RevisiActionListener listener;
    public final ClsPageATRList item;

    public RevisiHolderClickListener(RevisiAdapter adapter, RevisiAdapter.RevisiActionListener listener, ClsPageATRList item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }
}
