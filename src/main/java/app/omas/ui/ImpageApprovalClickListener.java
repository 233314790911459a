/*
 * Click handler that passes its row's ClsImpageApprvOmas item to the ApprovalListener given at
 * construction; the adapter argument is not kept.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsImpageApprvOmas;

public class ImpageApprovalClickListener implements View.OnClickListener {

    public final ImpageApprovalAdapter.ApprovalListener listener;
    public final ClsImpageApprvOmas item;

    public ImpageApprovalClickListener(ImpageApprovalAdapter approval, ImpageApprovalAdapter.ApprovalListener listener, ClsImpageApprvOmas item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onSelect(item);
    }
}
