package app.fleet;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the daily WO submit (WoDailySubmitListener; in no file, written from that caller): a kept WO is told
 * with the server's remark and the GL's daily WO list is read again; a refusal shows the server's remark, a failed
 * call the system message.
 */
public class MbaListAdapter implements Callback<ReturnValue> {

    public final FPTCreateWODaily daily;

    public MbaListAdapter(FPTCreateWODaily daily) {
        this.daily = daily;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue body = response.body();
        if (!response.isSuccessful() || body == null) {
            daily.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (body.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(daily, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(body.getRemarks());
            dialog.setPositiveButton("Ok", new WoDailyNoOpClickListener(daily));
            dialog.show();
            daily.loadWoDaily();
        } else {
            daily.showDialogIfo(body.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        daily.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
