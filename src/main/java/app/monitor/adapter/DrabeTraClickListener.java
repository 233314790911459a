/*
 * Opens the daily settling pond verification screen for one data row, passing a fixed header, the
 * district code and the row's date. The date arrives as an ISO timestamp with a zone offset and is
 * reduced by DateFormatter.convert to year-month-day before it is put under the tanggal key.
 */
package app.monitor.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.reids.activity.ReIDSVerifikasiDrabeTra;
import com.calnovik.reids.model.ResponseDataDailySettingPond;

import app.auth.account.DateFormatter;

public class DrabeTraClickListener implements View.OnClickListener {

    //region variables
    public final DailySettingPondAdapter adapter;
    public final ResponseDataDailySettingPond.Data data;
    //endregion variables

    public DrabeTraClickListener(DailySettingPondAdapter adapter, ResponseDataDailySettingPond.Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ReIDSVerifikasiDrabeTra.class);
        intent.putExtra("header", "Verifikasi Daily Settling Pond");
        intent.putExtra("distrik", data.getDstrct_code());
        intent.putExtra("tanggal", DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd", data.getTanggal()));
        adapter.context.startActivity(intent);
    }
}
