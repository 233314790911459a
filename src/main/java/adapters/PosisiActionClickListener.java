/*
 * Click listener that keeps a CheckInAdapter2.ItemListener and a ClsIzin but does not keep the
 * adapter it is given.
 */
package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.model.ClsIzin;

public class PosisiActionClickListener implements View.OnClickListener{
    private final CheckInAdapter2.ItemListener listener;
    private final ClsIzin izin;

    public PosisiActionClickListener(CheckInAdapter2 checkInAdapter2, CheckInAdapter2.ItemListener listener, ClsIzin izin) {
        this.listener = listener;
        this.izin = izin;
    }

    @Override
    public void onClick(View v) {
        // Throws NullPointerException on click if built without a listener; otherwise it does
        // nothing.
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
