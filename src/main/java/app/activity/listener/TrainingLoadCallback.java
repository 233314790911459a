/*
 * Receives the training reference list for FormKompetensiActivity and shows it in a full-screen
 * popup. On a successful reply the items are appended to the activity's trainingList and a popup
 * is inflated and stored in the activity's popupWindow field. The popup's RecyclerView is bound to
 * a TrainingReferenceAdapter over that list. The close icon uses PopupCloseListener, the search
 * icon uses SearchToggleListener to reveal the search field, and SearchTextWatcher filters the
 * adapter while text is typed. Failures dismiss the loading dialog and show a message, and only an
 * unsuccessful HTTP reply offers a retry through loadKompetensi.
 */
package app.activity.listener;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subordinate.list.TrainingReferenceAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class TrainingLoadCallback implements Callback<ClsReferenceTraining> {
    public final FormKompetensiActivity activity;

    public TrainingLoadCallback(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReferenceTraining> call, Response<ClsReferenceTraining> response) {
        activity.loadingDialog.dismiss();
        ClsReferenceTraining clsReferenceTraining = response.body();
        if (response.isSuccessful() && clsReferenceTraining != null) {
            if (clsReferenceTraining.isStatus()) {
                activity.trainingList.addAll(clsReferenceTraining.getData());
                List<ClsReferenceTraining.Datum> listTraining = activity.trainingList;

                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the layout's root parameters are not applied;
                // the popup's own MATCH_PARENT size sets its dimensions instead.
                View customView = layoutInflater.inflate(R.layout.temp_window_user, null);
                // The popup must be stored on the activity before the listeners can fire, because
                // PopupCloseListener and SearchToggleListener reach it through
                // activity.popupWindow.
                activity.popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = customView.findViewById(R.id.close);
                close.setOnClickListener(new PopupCloseListener(activity));


                ImageView search = customView.findViewById(R.id.search);
                EditText searchText = customView.findViewById(R.id.searchText);
                TextView txtTitle = customView.findViewById(R.id.txtTitle);
                txtTitle.setText("Data Training");

                RecyclerView recyclerUser = customView.findViewById(R.id.recyclerUser);
                recyclerUser.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                TrainingReferenceAdapter trainingReferenceAdapter = new TrainingReferenceAdapter(listTraining, activity.getApplicationContext());
                recyclerUser.setAdapter(trainingReferenceAdapter);

                search.setOnClickListener(new SearchToggleListener(activity, txtTitle, searchText));
                searchText.addTextChangedListener(new SearchTextWatcher(activity, trainingReferenceAdapter));

                // masterLayout supplies the window to attach to; Gravity.CENTER with zero offsets
                // centres the full-size popup.
                activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
            } else {
                ApiContainer.showErrorDialog(activity, clsReferenceTraining.getRemarks());
            }
        } else {
            // Retry goes through loadKompetensi, not through this request alone.
            SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> activity.loadKompetensi();
            ApiContainer.showErrorDialog(activity, response.message(), dialogClickListener);
        }
    }

    @Override
    public void onFailure(Call<ClsReferenceTraining> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(activity, String.valueOf(t.getMessage()));
    }
}
