/*
 * Receives the server's component section list, turns each entry into a generic item and lets the
 * user pick one from a list dialog. A pick writes the description into the activity's component
 * section text field and the code into its componentsection field, so the shown text and the
 * stored code change together. The activity's upload dialog is dismissed first in every outcome. A
 * failed call, an empty body or a false status ends in an info dialog instead of the list.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsComponentSection;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ComponentSectionCallback implements Callback<ClsResult> {
  public final TsrCreateActivity activity;

  public ComponentSectionCallback(TsrCreateActivity activity) {
    this.activity = activity;
  }

  /**
   * Retrofit's enqueue delivers this on Android's main thread, which is why views and dialogs are
   * changed here directly.
   */
  @Override
  public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
    activity.uploadDialog.dismiss();

    // Retrofit gives a null body for a non-2xx reply, so HTTP errors land in the last else branch.
    if (response.body() != null) {
      if (response.body().getStatus()) {
        List<ClsComponentSection> listComponentSection = response.body().getComponentSection();
        // When no sections come back, manual entry is allowed in the field a selection fills.
        if (listComponentSection.size() > 0) {
          ArrayList<ClsItemGeneral> listItemComponentSection = new ArrayList<>();

          for (ClsComponentSection item : listComponentSection) {
            ClsItemGeneral general = new ClsItemGeneral();
            general.setText(item.getDescComponentSection());
            general.setValue(item.getCodeComponentSection());
            listItemComponentSection.add(general);
          }

          ListDialog dialog = new ListDialog(activity, listItemComponentSection);
          dialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog listDialog, ClsItemGeneral item) {
              activity.componentsectiontxt.setText(item.getText());
              activity.componentsection = item.getValue();
              // The popup closes only after both the text and the code are set, so one tap
              // completes the choice.
              listDialog.popupWindow.dismiss();
            }

          };
          dialog.show("Pilih Component Section", R.drawable.ic_location_outline_duplicated);
        } else {
          ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data Component Section tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
              // The field becomes editable only once the user confirms the message.
              activity.componentsectiontxt.setEnabled(true);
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
    // Network errors and replies that cannot be converted arrive here; the progress dialog is
    // dismissed before the message so it does not stay on screen.
    activity.uploadDialog.dismiss();
    ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan coba lagi !");
  }
}
