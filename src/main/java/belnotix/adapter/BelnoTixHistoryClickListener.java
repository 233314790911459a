package belnotix.adapter;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

/**
 * Click handler holding a part and a BelnoTixHistoryAdapter listener; the part is never read in
 * onClick.
 */
public class BelnoTixHistoryClickListener implements View.OnClickListener {
    public final BelnoTixHistoryAdapter.ItemListener listener;
    public final ClsPartBelnoTix part;

    public BelnoTixHistoryClickListener(BelnoTixHistoryAdapter adapter, BelnoTixHistoryAdapter.ItemListener listener, ClsPartBelnoTix part) {
        this.listener = listener;
        this.part = part;
    }

    @Override
    public void onClick(View v) {
        // Only the listener's presence is checked; the click does nothing else
        if (listener == null) {
            throw null;
        }
    }
}
