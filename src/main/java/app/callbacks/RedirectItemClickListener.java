/*
 * Opens a yes/no confirmation when a redirect task row is tapped, and on yes calls
 * TasklistRedirect.submitRedirect with that row.
 */
package app.callbacks;

import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistRedirect;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.model.ClsTasklistRedirect;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class RedirectItemClickListener implements AdapterItemClickListener {
    public final TasklistRedirect redirect;

    public RedirectItemClickListener(TasklistRedirect redirect){
        this.redirect = redirect;
    }

    @Override
    public void onItemClick(Object object) {
        final ClsTasklistRedirect.Data data = (ClsTasklistRedirect.Data) object;
        // A null item is ignored; data is final so the dialog's click handler can use it.
        if(data != null){
            // The message joins the you_want and redirect strings with no separator, so any
            // spacing must come from the strings themselves.
            ApiContainer.showYesNoDialog(redirect, redirect.getResources().getString(R.string.confirmation), redirect.getResources().getString(R.string.you_want) + redirect.getResources().getString(R.string.redirect), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialogInterface) {
                    TasklistRedirect.submitRedirect(redirect, data);
                }
            });
        }
    }
}
