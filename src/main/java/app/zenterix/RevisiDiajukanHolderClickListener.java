/*
 * Forwards a row click to the owner's OnPageClickListener as onPrChooseItem, passing the adapter
 * and the record captured when the listener was built. Because it holds the record itself rather
 * than a position, later list changes do not alter which record is reported.
 */
package app.zenterix;

import android.view.View;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

public class RevisiDiajukanHolderClickListener implements View.OnClickListener {
    public final PageListRevisiAdapter adapter;
    public final PageListRevisiAdapter.OnPageClickListener listener;
    public final ClsPageATRList item;

    public RevisiDiajukanHolderClickListener(PageListRevisiAdapter adapter, PageListRevisiAdapter.OnPageClickListener listener, ClsPageATRList item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onPrChooseItem(adapter, item);
    }
}
