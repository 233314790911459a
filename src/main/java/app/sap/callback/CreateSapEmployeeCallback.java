/*
 * Turns an employee search reply into the choices of a ListDialog opened from
 * CreateSAP.EmployeeSearch. Each employee becomes one item whose displayed text and stored value
 * are the same "NRP - NAME" string. A failure, a null body or a null list shows an error dialog on
 * the owner's activity and empties the dialog's list. It touches no loading dialog.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ClsUserSettingSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSapEmployeeCallback implements Callback<ResponseSAP>
{

    /**
     * Only its activity field is used here, as the host for error dialogs.
     */
    private final CreateSAP.EmployeeSearch owner;
    /**
     * Receives the built list, or clearItems on every error path so results from an earlier search
     * do not stay on screen.
     */
    private final ListDialog callback;

    public CreateSapEmployeeCallback(final CreateSAP.EmployeeSearch owner, final ListDialog callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(final Call<ResponseSAP> call, final Throwable t)
    {
        ApiContainer.showErrorDialog(this.owner.activity, "Gagal mengambil data !");
        this.callback.clearItems();
    }

    @Override
    public void onResponse(final Call<ResponseSAP> call, final Response<ResponseSAP> response)
    {
        if (response.body() != null)
        {
            // An empty but non-null list skips the error path and reaches updateItems with no
            // items.
            if (response.body().getListEmployee() != null)
            {
                final ArrayList<ClsItemGeneral> items = new ArrayList<>();
                for (
                    final ClsUserSettingSAP nrp :
                    response.body().getListEmployee()
                )
                {
                    final ClsItemGeneral item = new ClsItemGeneral();
                    item.setText(nrp.getNRP() + " - " + nrp.getNAME());
                    // The value is the same joined string as the text. For example, NRP "001" with
                    // NAME "X" gives "001 - X" for both.
                    item.setValue(nrp.getNRP() + " - " + nrp.getNAME());
                    items.add(item);
                }
                this.callback.updateItems(items);
            }
            else
            {
                ApiContainer.showErrorDialog(this.owner.activity, "Gagal mengambil data !");
                this.callback.clearItems();
            }
        }
        else
        {
            ApiContainer.showErrorDialog(this.owner.activity, "Gagal mengambil data !");
            this.callback.clearItems();
        }
    }

}
