/*
 * Click handler for a whole list row that keeps the row's record and the adapter's listener. When
 * clicked, it only checks the listener and throws NullPointerException if it is null; the record
 * and the adapter argument are never used.
 */
package app.amd.list;

import android.view.View;

import com.calnovik.general.mtbu.amd.activity.ListReviewAmdActivity;
import com.calnovik.general.mtbu.amd.model.ClsAmd;

public class ReviewClickListener implements View.OnClickListener {

    public final AmdAdapter.AmdItemListener listener;
    public final ClsAmd item;

    public ReviewClickListener(AmdAdapter adapter, AmdAdapter.AmdItemListener listener, ClsAmd item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The review screen's handler does nothing on click; only its presence is checked.
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
