/*
 * Click handler that passes its stored ClsTransMan item to the given listener's onTransManClick on
 * each tap. It keeps only the listener and the item.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsTransMan;

public class TransmanPickClickListener implements View.OnClickListener {
    public final ClsTransMan item;
    public final TransManAdapter.TransManItemListener listener;

    public TransmanPickClickListener(TransManAdapter adapter, TransManAdapter.TransManItemListener listener, ClsTransMan item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onTransManClick(item);
    }
}
