package app.calvoto.listener;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoHistoryActivity;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of one photo upload of the history screen's sync: a kept photo is marked uploaded; either
 * way the next photo of the list goes up.
 */
public class CalvotoImageUploadCallback implements Callback<CalvotoReturnValue> {
    private final CalvotoHistoryActivity activity;
    private final String pid;
    private final int index;

    public CalvotoImageUploadCallback(CalvotoHistoryActivity activity, String pid, int index) {
        this.activity = activity;
        this.pid = pid;
        this.index = index;
    }

    @Override
    public void onResponse(Call<CalvotoReturnValue> call, Response<CalvotoReturnValue> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLASTAKIMAGE SET UPLOADED='1' WHERE PID = ? ", pid);
        }
        activity.uploadImageAt(index + 1);
    }

    @Override
    public void onFailure(Call<CalvotoReturnValue> call, Throwable t) {
        activity.uploadImageAt(index + 1);
    }
}
