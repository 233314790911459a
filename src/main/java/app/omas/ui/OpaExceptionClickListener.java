/*
 * Click listener for OPA exception rows that keeps the row holder and its ClsListOPAOmas record;
 * the adapter argument is accepted but not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsListOPAOmas;

public class OpaExceptionClickListener implements View.OnClickListener {

    public final OpaExceptionAdapter.OpaExceptionViewHolder holder;
    public final ClsListOPAOmas omas;

    public OpaExceptionClickListener(OpaExceptionAdapter adapter, OpaExceptionAdapter.OpaExceptionViewHolder opa, ClsListOPAOmas omas) {
        this.holder = opa;
        this.omas = omas;
    }

    @Override
    public void onClick(View v) {
        // Clicking an exception item triggers no action.
    }

}
