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
     * A null listener throws a NullPointerException; otherwise nothing happens (the list's
     * listener has no members).
     */
    public void onClick(View v) {
        if (this.listener == null) {
            throw null;
        }
    }
}
