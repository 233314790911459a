/*
 * Click handler built for one alat history row. It holds the row's ClsTcalListAlat and the
 * AlatItemListener supplied by AlatHistoryAdapter, and onClick reads only the listener.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

public class AlatHistoryItemClickListener implements View.OnClickListener {

    public final ClsTcalListAlat alat;
    public final AlatHistoryAdapter.AlatItemListener callback;

    public AlatHistoryItemClickListener(AlatHistoryAdapter listAlat, AlatHistoryAdapter.AlatItemListener clickListener, ClsTcalListAlat alat) {
        this.callback = clickListener;
        this.alat = alat;
    }

    @Override
    public void onClick(View view) {
        if (callback == null) {
            throw null;
        }
    }
}
