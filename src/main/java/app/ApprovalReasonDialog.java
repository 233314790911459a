package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reason asked before an approval task of the older task list is decided (the apps that need one): the user
 * writes it and Submit sends the action ("Approve" as 1, else 3, as the list sends them without a reason) to
 * ActionApprove with the reason as its notes; an empty reason is refused on the phone and the dialog stays.
 */
public class ApprovalReasonDialog {
    public final Context context;
    public final String id;
    public final int position;
    public final String actionDesc;
    public final String appId;
    public final String notifKey;

    public ApprovalReasonDialog(Context context, String id, int position, String actionDesc, String appId, String notifKey) {
        this.context = context;
        this.id = id;
        this.position = position;
        this.actionDesc = actionDesc;
        this.appId = appId;
        this.notifKey = notifKey;
    }

    public void show() {
        EditText reason = new EditText(context);
        reason.setHint("Alasan");
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(actionDesc).setView(reason)
                .setPositiveButton("Submit", null).setNegativeButton("Cancel", null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (TextUtils.isEmpty(reason.getText().toString().trim())) {
                Toast.makeText(context, "Alasan harus diisi", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            submit(reason.getText().toString());
        });
    }

    /** Sends the decision with its reason; the server's remarks are shown. */
    public void submit(String reason) {
        SharedPreferences prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
        ClsDetailTask model = new ClsDetailTask();
        model.setApp_id(appId);
        model.setId(id);
        model.setNotif_key(notifKey);
        model.setUser_action(actionDesc.equals("Approve") ? 1 : 3);
        model.setUser_action_desc(actionDesc);
        model.setUser_by(prefs.getString("username", ""));
        model.setUser_notes(reason);
        ApiClient.getInstance().actionApprove(prefs.getString("token", ""), model).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue value = response.body();
                Toast.makeText(context, value == null ? "Koneksi gagal, silakan coba lagi" : value.getRemarks(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                Toast.makeText(context, "Koneksi gagal, silakan coba lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
