/*
 * Holds one ClsQuavatraListDetail and the adapter's DetailListener for a detail row. The adapter
 * argument is not kept, and onClick does nothing, so tapping a row has no effect.
 */
package h.x.i.q6.quavatra.detail;

import android.view.View;

import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;

public class DetailClickListener
        implements View.OnClickListener {

    public final DetailAdapter.DetailListener listener;
    public final ClsQuavatraListDetail detail;

    public DetailClickListener(DetailAdapter adapter, DetailAdapter.DetailListener listener, ClsQuavatraListDetail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // Clicks are not handled.
    }
}
