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
     * The handler (AnomaliItemHandler in the decompiled code, in no file) is the adapter's listener: with a null
     * listener it throws a NullPointerException, and a non-null one does nothing.
     */
    public void onClick(View v) {
        AnomaliAdapter.AnomaliAdapterListener anomaliItemHandler = this.listener;
        if (anomaliItemHandler == null) {
            throw null;
        }
    }
}
