package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsOPAAnomali;

public class AnomaliPickClickListener implements View.OnClickListener {
    public final AnomaliAdapter.AnomaliAdapterListener listener;
    public final ClsOPAAnomali obj;

    public AnomaliPickClickListener(AnomaliAdapter anomaliAdapter, AnomaliAdapter.AnomaliAdapterListener anomaliAdapterListener, ClsOPAAnomali clsOPAAnomali) {
        this.listener = anomaliAdapterListener;
        this.obj = clsOPAAnomali;
    }

    /**
     * The cast fails with ClassCastException unless the listener is an AnomaliItemHandler; with a
     * null listener it throws a NullPointerException, and a non-null one does nothing.
     */
    public void onClick(View v) {
        AnomaliItemHandler anomaliItemHandler = (AnomaliItemHandler) this.listener;
        if (anomaliItemHandler == null) {
            throw null;
        }
    }
}
