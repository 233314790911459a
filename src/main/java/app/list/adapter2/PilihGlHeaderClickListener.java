/*
 * Click handler for the root view of each PilihGlAdapter row. It keeps the row's ClsPilihGL and
 * the listener, but a click has no effect.
 */
package app.list.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;

public class PilihGlHeaderClickListener implements View.OnClickListener {

    // Reference
    public final PilihGlAdapter.OnPilihGlSelectedListener listener;

    // Value
    public final ClsPilihGL gl;

    /**
     * The adapter argument is not stored, and the listener may be null.
     */
    public PilihGlHeaderClickListener(PilihGlAdapter adapter, PilihGlAdapter.OnPilihGlSelectedListener
            listener, ClsPilihGL pilihGL) {
        this.listener = listener;
        this.gl = pilihGL;
    }

    @Override
    public void onClick(View v) {
        // The listener interface declares no callback
    }
}
