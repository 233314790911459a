/*
 * Handles a click on a whole detail row. It keeps the row's model and the adapter's listener, and
 * on click only checks that listener through a cast to the activity's item-listener type.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetListDataDetail;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;

public class RetDetailClickListener implements View.OnClickListener {

    private final ClsRetListAlatDetail detail;
    private final RetListDetailAdapter.RetListDetailListener listener;

    public RetDetailClickListener(RetListDetailAdapter retListDetailAdapter, RetListDetailAdapter.RetListDetailListener listener, ClsRetListAlatDetail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    /**
     * A listener of another type makes the cast throw ClassCastException. A null listener passes
     * the cast and reaches the throw.
     */
    @Override
    public void onClick(View v) {
        // the activity's listener does no work here; a missing listener fails
        if ((RetListDataDetail.LoadCallback.ItemListener) listener == null) {
            throw new NullPointerException();
        }
    }

}
