/*
 * Forwards a click to the OnIzinClickListener given at construction, passing the ClsIzin fixed at
 * the same time, so each row's listener carries its own item.
 */
package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.model.ClsIzin;

public class IzinClickListener implements View.OnClickListener {
    public final CheckInAdapter.OnIzinClickListener listener;
    public final ClsIzin izin;

    public IzinClickListener(CheckInAdapter adapter, CheckInAdapter.OnIzinClickListener listener, ClsIzin izin) {
        this.listener = listener;
        this.izin = izin;
    }

    @Override
    public void onClick(View view) {
        this.listener.onIzinSelected(this.izin);
    }
}
