/*
 * Turns the ClsSertifikator list reply into a full-screen popup over the activity. A RecyclerView
 * backed by UserAdapter lists the entries. A search icon swaps the title for a text field whose
 * typing filters the adapter, and a close icon dismisses the popup. The new PopupWindow is stored
 * in activity.popup, which the close and search listeners read when clicked. An empty list or a
 * status false reply shows an error dialog, while a non-2xx reply or a transport failure offers a
 * retry that calls loadSertifikator again.
 */
package app.activity.listener;

import android.content.Context;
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.subordinate.list.UserAdapter;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsSertifikator;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SertifikatorListCallback implements Callback<ClsSertifikator> {
    private final DetailPendaftaranWelnezaActivity activity;

    public SertifikatorListCallback(DetailPendaftaranWelnezaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsSertifikator> call, Response<ClsSertifikator> response) {
        ClsSertifikator body = response.body();

        if(response.isSuccessful() && body != null){
            if(body.isStatus()){
                // A status true reply with zero entries is handled as an error, so no empty popup
                // is opened.
                if(body.getData().size() != 0){
                    List<ClsSertifikator.Datum> data = body.getData();
                    // The title is read from pickerTitle when the reply arrives, not when the
                    // request was sent.
                    String title = this.activity.pickerTitle;

                    LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null root ignores the layout root's own layout params; the
                    // PopupWindow constructor below sets the size instead.
                    View customView = inflater.inflate(R.layout.temp_window_user, null);

                    // Assigned to the activity field before the listeners are attached; they look
                    // the popup up through the activity on each click.
                    this.activity.popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    ImageView btnClose = customView.findViewById(R.id.close);
                    btnClose.setOnClickListener(new PopupCloseClickListener(activity));

                    ImageView btnSearch = customView.findViewById(R.id.search);
                    EditText editText = customView.findViewById(R.id.searchText);

                    TextView txtTitle = customView.findViewById(R.id.txtTitle);
                    txtTitle.setText(title);

                    RecyclerView recyclerView = customView.findViewById(R.id.recyclerUser);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));

                    UserAdapter adapter = new UserAdapter(data, activity.getApplicationContext());
                    recyclerView.setAdapter(adapter);

                    btnSearch.setOnClickListener(new SearchToggleClickListener(activity, txtTitle, editText));

                    // The watcher filters this same adapter instance, so typing narrows exactly
                    // the list shown in the RecyclerView.
                    editText.addTextChangedListener(new UserSearchTextWatcher(activity, adapter));

                    // show the popup window
                    activity.popup.showAtLocation(activity.master, Gravity.CENTER, 0, 0);

                } else {
                    ApiContainer.showErrorDialog(activity, "Data Not Found");
                }
            } else {
                ApiContainer.showErrorDialog(activity, body.getRemarks());
            }
        } else {
            // The HTTP reason phrase is shown with a button that requests the list again through
            // the static loadSertifikator.
            ApiContainer.showMessageWithListener(activity,  response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    DetailPendaftaranWelnezaActivity.loadSertifikator(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsSertifikator> call, Throwable t) {
        // Transport failures follow the same retry path as a non-2xx reply, with the exception
        // message as the dialog text.
        ApiContainer.showMessageWithListener(activity, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                DetailPendaftaranWelnezaActivity.loadSertifikator(activity);
            }
        });
    }
}
