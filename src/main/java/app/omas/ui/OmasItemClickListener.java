package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsListOPAOmas;

public class OmasItemClickListener implements View.OnClickListener {
    public final ListOPAAdapter.OnItemClickListener listener;
    public final ClsListOPAOmas obj;

    public OmasItemClickListener(ListOPAAdapter listOPAAdapter, ListOPAAdapter.OnItemClickListener onItemClickListener, ClsListOPAOmas clsListOPAOmas) {
        this.listener = onItemClickListener;
        this.obj = clsListOPAOmas;
    }

    /**
     * The cast fails unless the listener is an OmasItemHandler, a null listener throws a
     * NullPointerException, and otherwise nothing happens.
     */
    public void onClick(View v) {
        OmasItemHandler omasItemHandler = (OmasItemHandler) this.listener;
        if (omasItemHandler == null) {
            throw null;
        }
    }
}
