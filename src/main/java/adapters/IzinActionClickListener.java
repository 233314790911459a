/*
 * Row click listener for CheckInMultiAdapter that keeps the callback and the bound ClsIzin but
 * ignores the adapter argument.
 */
package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.model.ClsIzin;

public class IzinActionClickListener implements View.OnClickListener{
    private final  CheckInMultiAdapter.OnMultiIzinClickListener listener;
    private final ClsIzin izin;

    public IzinActionClickListener(CheckInMultiAdapter checkInMultiAdapter, CheckInMultiAdapter.OnMultiIzinClickListener listener, ClsIzin izin) {
        this.listener = listener;
        this.izin = izin;
    }

    @Override
    public void onClick(View v) {
        // A click throws NullPointerException when no callback was given; otherwise it returns
        // without acting.
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
