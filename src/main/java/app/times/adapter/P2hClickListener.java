package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

/**
 * Click handler for a P2H row; it keeps the row's record and the list listener, but the adapter
 * argument is not stored.
 */
public class P2hClickListener implements View.OnClickListener {

    private final P2hAdapter.P2hListener listener;
    private final ClsTimesP2H p2h;

    public P2hClickListener(P2hAdapter adapter, P2hAdapter.P2hListener listener, ClsTimesP2H p2h) {
        this.listener = listener;
        this.p2h = p2h;
    }

    @Override
    public void onClick(View view) {
        // A click only requires the list's listener to be present; nothing else happens.
        if (listener == null) {
            throw null;
        }
    }
}
