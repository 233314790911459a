package app.times.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListP2HNewDay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a P2H report sent from the list: the list is asked again on success, otherwise
 * the server's remark is shown.
 */
public class P2hSubmitCallback implements Callback<ReturnValue> {
    public final TimesListP2HNewDay list;
    public final ProgressDialog progressDialog;

    public P2hSubmitCallback(TimesListP2HNewDay list, ProgressDialog progressDialog) {
        this.list = list;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        list.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue != null && returnValue.isStatus()) list.loadList();
        else list.showDialogIfo(returnValue == null ? "Gagal mengirim data P2H" : returnValue.getRemarks());
    }
}
