/*
 * Receives the sub component list from the server and offers it in a list dialog, mapping each
 * entry's description to the visible text and its code to the item value. Choosing an item fills
 * the activity's subcomptxt view and its subcomp field together and closes the popup. An empty
 * list instead lets the user type the value after confirming an info dialog. The upload dialog is
 * dismissed before any branch runs, and errors show a generic info dialog.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsSubComponent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SubComponentCallback implements Callback<ClsResult> {
  public final TsrCreateActivity activity;

  public SubComponentCallback(TsrCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
    activity.uploadDialog.dismiss();

    // A non-2xx reply has a null body in Retrofit, so it falls through to the final else.
    if (response.body() != null) {
      if (response.body().getStatus()) {
        List<ClsSubComponent> listSubComponent = response.body().getSubComponent();
        if (listSubComponent.size() > 0) {
          ArrayList<ClsItemGeneral> listItemSubComponents = new ArrayList<>();

          for (ClsSubComponent item : listSubComponent) {
            ClsItemGeneral itemGeneral = new ClsItemGeneral();
            // The description is what the user reads in the list; the code is what ends up in
            // subcomp.
            itemGeneral.setText(item.getDescSubComponent());
            itemGeneral.setValue(item.getCodeSubComponent());
            listItemSubComponents.add(itemGeneral);
          }

          ListDialog dialog = new ListDialog(activity, listItemSubComponents);
          dialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog listDialog, ClsItemGeneral item) {
              activity.subcomptxt.setText(item.getText());
              activity.subcomp = item.getValue();
              listDialog.popupWindow.dismiss();
            }

          };

          dialog.show("Pilih Sub Component", R.drawable.ic_location_outline_duplicated);
        } else {
          ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data Sub Component tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
              // Runs from the dialog's confirm click, so manual entry opens only after the message
              // is acknowledged.
              activity.subcomptxt.setEnabled(true);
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
    // Covers network failures and conversion errors, with the progress dialog closed before the
    // message is shown.
    activity.uploadDialog.dismiss();
    ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan coba lagi !");
  }
}
