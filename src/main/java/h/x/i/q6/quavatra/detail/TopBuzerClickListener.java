/*
 * Holds one row's record and the TopBuzerListener for TopBuzerAdapter rows. The adapter argument
 * is discarded, and onClick does nothing, so TopBuzerListener.onClick is never reached from here.
 */
package h.x.i.q6.quavatra.detail;

import android.view.View;

import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;

public class TopBuzerClickListener
        implements View.OnClickListener {

    public final TopBuzerAdapter.TopBuzerListener listener;
    public final ClsQuavatraListDetail detail;

    public TopBuzerClickListener(TopBuzerAdapter adapter, TopBuzerAdapter.TopBuzerListener listener, ClsQuavatraListDetail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // Clicks are not handled.
    }
}
