/*
 * Click handler that forwards the ClsLRCS captured at construction to the adapter's item listener;
 * the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsLRCS;

public class LrcsAgendaItemClickListener implements View.OnClickListener {

    public final LrcsAgendaReviewAdapter.OnItemClickListener item;
    public final ClsLRCS lrcs;

    public LrcsAgendaItemClickListener(LrcsAgendaReviewAdapter adapter, LrcsAgendaReviewAdapter.OnItemClickListener item, ClsLRCS lrcs) {
        this.item = item;
        this.lrcs = lrcs;
    }

    @Override
    public void onClick(View v) {
        item.onItemClick(lrcs);
    }
}
