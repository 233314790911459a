/*
 * Receives the list of development methods for FormKompetensiActivity and fills its method
 * spinner. On a successful reply the items are appended to the activity's pengembanganList, and
 * their descriptions become the spinner entries in the same order. A MethodSelectListener is
 * attached only when at least one item exists. A server-reported failure shows its remarks. An
 * unsuccessful HTTP reply offers a retry through loadKompetensi, and a transport failure only
 * shows the exception message.
 */
package app.activity.listener;

import android.widget.ArrayAdapter;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembangan;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class PengembanganLoadCallback implements Callback<ClsReferencePengembangan> {
    public final FormKompetensiActivity activity;

    public PengembanganLoadCallback(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReferencePengembangan> call, Response<ClsReferencePengembangan> response) {
        activity.loadingDialog.dismiss();
        ClsReferencePengembangan clsReferencePengembangan = response.body();
        if (response.isSuccessful() && clsReferencePengembangan != null) {
            if (clsReferencePengembangan.isStatus()) {
                // Items are appended to whatever pengembanganList already holds, and the spinner
                // entries are built from that whole list, so list index and spinner position
                // match.
                activity.pengembanganList.addAll(clsReferencePengembangan.getData());
                // Fill the method spinner, with a placeholder entry when nothing came back
                ArrayList<String> metodeList = new ArrayList<>();
                if (activity.pengembanganList.size() > 0) {
                    for (ClsReferencePengembangan.Datum datum : activity.pengembanganList) {
                        metodeList.add(datum.getmETODE_PENGEMBANGAN_DESC());
                    }
                } else {
                    // The placeholder has no matching list entry, which is why the selection
                    // listener is withheld below when the list is empty.
                    metodeList.add("NO DATA");
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, metodeList);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
                activity.pengembanganSpinner.setAdapter(adapter);
                if (activity.pengembanganList.size() > 0) {
                    activity.pengembanganSpinner.setOnClickListener(new MethodSelectListener(activity));
                }
            } else {
                ApiContainer.showErrorDialog(activity, clsReferencePengembangan.getRemarks());
            }
        } else {
            // A failed HTTP reply offers a retry that calls loadKompetensi rather than repeating
            // this single request.
            SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> activity.loadKompetensi();
            ApiContainer.showErrorDialog(activity, response.message(), dialogClickListener);
        }
    }

    @Override
    public void onFailure(Call<ClsReferencePengembangan> call, Throwable t) {
        activity.loadingDialog.dismiss();
        // String.valueOf turns a missing exception message into the text "null" rather than
        // passing null to the dialog.
        ApiContainer.showErrorDialog(activity, String.valueOf(t.getMessage()));
    }
}
