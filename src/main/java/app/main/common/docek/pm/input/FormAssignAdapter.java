package app.main.common.docek.pm.input;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

import com.calnovik.general.kpcs.galrania.activity.Galrania2PmInput;
import com.calnovik.general.kpcs.galrania.model.ClsAction;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the PM input's action spinner with the server's actions (getListAction), which the "add action"
 * button appends to the action field; closes the loading dialog either way.
 */
public class FormAssignAdapter implements Callback<List<ClsAction>> {
    public final Galrania2PmInput input;
    public final ProgressDialog dialog;

    public FormAssignAdapter(Galrania2PmInput input, ProgressDialog dialog) {
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsAction>> call, Response<List<ClsAction>> response) {
        dialog.dismiss();
        if (response.body() != null && response.body().size() > 0) {
            input.actionList.clear();
            for (ClsAction action : response.body()) {
                input.actionList.add(action.getAction());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(input, android.R.layout.simple_spinner_item, input.actionList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            input.actionSpinner.setAdapter(adapter);
        } else {
            input.showDialogIfo("ACTION NO DATA");
        }
    }

    @Override
    public void onFailure(Call<List<ClsAction>> call, Throwable t) {
        dialog.dismiss();
        input.showDialogIfo("Mohon periksa kembali koneksi anda");
    }
}
