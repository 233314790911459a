/*
 * Handles a click on a whole row of ToolHistoryAdapter. It keeps the row's tool and the adapter's
 * listener, and on click only checks that listener through a cast to the add-history screen's
 * item-listener type.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalListTambahHistoryAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

public class TcalTambahItemClickListener implements View.OnClickListener {

    private final ToolHistoryAdapter.OnItemClickListener listener;
    private final ClsTcalListAlat alat;

    public TcalTambahItemClickListener(ToolHistoryAdapter adapter, ToolHistoryAdapter.OnItemClickListener listener, ClsTcalListAlat alat){

        this.listener = listener;
        this.alat = alat;
    }

    /**
     * A listener of another type makes the cast throw ClassCastException. A null listener passes
     * the cast and reaches the throw.
     */
    @Override
    public void onClick(View v) {
        // the activity's listener does no work here; a missing listener fails
        if ((TcalListTambahHistoryAlat.LoadCallback.ItemListener) listener == null) {
            throw new NullPointerException();
        }
    }

}
