package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListP2HNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The P2H list's delete confirmation "Yes": asks the server to delete the report, then lists
 * again, or shows the server's remark.
 */
public class DeleteP2HConfirmListener implements View.OnClickListener {
    public final TimesListP2HNewDay list;
    public final ClsTimesP2H p2h;

    public DeleteP2HConfirmListener(TimesListP2HNewDay list, ClsTimesP2H p2h) {
        this.list = list;
        this.p2h = p2h;
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog progressDialog = new ProgressDialog(list);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ApiContainer.createAuthService().HapusP2HTimesAzure(list.prefs.getString("token", ""), p2h).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue returnValue = response.body();
                if (returnValue != null && returnValue.isStatus()) list.loadList();
                else list.showDialogIfo(returnValue == null ? "Gagal menghapus data P2H" : returnValue.getRemarks());
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                list.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }
}
