/*
 * Fetches symptoms from the server and shows them in a selectable list, each item carrying the
 * symptom description as text and its code as value. A selection sets the activity's
 * symptomproblemtxt view and its symptomProblem field, then closes the popup. If the server
 * returns no symptoms, the text field is enabled for manual input after the user confirms the info
 * dialog. Every path first dismisses the upload dialog.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsSymptom;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SymptomCallback implements Callback<ClsResult> {
  public final TsrCreateActivity activity;

  public SymptomCallback(TsrCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
    activity.uploadDialog.dismiss();

    // Retrofit returns a null body for non-2xx codes, so those replies reach the final else
    // branch.
    if (response.body() != null) {
      if (response.body().getStatus()) {
        List<ClsSymptom> list = response.body().getSymptom();
        if (list.size() > 0) {
          ArrayList<ClsItemGeneral> listSymptom = new ArrayList<>();

          for (ClsSymptom item : list) {
            ClsItemGeneral general = new ClsItemGeneral();
            general.setText(item.getDescSymptom());
            // The symptom code, not its description, is what the selection stores in
            // symptomProblem.
            general.setValue(item.getCodeSymptom());
            listSymptom.add(general);
          }

          ListDialog dialog = new ListDialog(activity, listSymptom);
          dialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog listDialog, ClsItemGeneral item) {
              activity.symptomproblemtxt.setText(item.getText());
              activity.symptomProblem = item.getValue();
              listDialog.popupWindow.dismiss();
            }

          };
          dialog.show("Pilih Symptom", R.drawable.ic_location_outline_duplicated);
        } else {
          ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data Symptom tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
              // Enabling happens inside the confirm callback, so the field stays as it was until
              // the user taps the dialog.
              activity.symptomproblemtxt.setEnabled(true);
            }
          });
        }
      } else {
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan coba lagi nanti !");
      }
    } else {
      ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan coba lagi !");
    }
  }

  @Override
  public void onFailure(Call<ClsResult> call, Throwable t) {
    // Reached on network or conversion errors; dismissing first keeps the progress dialog from
    // remaining behind the message.
    activity.uploadDialog.dismiss();
    ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan coba lagi !");
  }
}
