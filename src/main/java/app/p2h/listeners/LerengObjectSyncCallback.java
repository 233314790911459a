package app.p2h.listeners;

import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.orm.SugarRecord;

import java.util.Date;
import java.util.List;

import app.auth.account.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reference sync of the P2H Lereng screens (P2HLerengDisp, P2hLerengPit): the fronts and
 * disposals of the user's district (ServiceP2HLereng/GetObject) replace the phone's
 * tbl_r_fp_object rows, which the screens' pick lists read, each row dated with the day of the
 * sync. A refused or failed call keeps the rows already on the phone.
 */
public class LerengObjectSyncCallback implements Callback<List<tbl_r_fp_object>> {

    @Override
    public void onResponse(Call<List<tbl_r_fp_object>> call, Response<List<tbl_r_fp_object>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        String tanggalSync = DateFormatter.format(new Date(), "yyyy-MM-dd");
        SugarRecord.deleteAll(tbl_r_fp_object.class);
        for (tbl_r_fp_object it : response.body()) {
            new tbl_r_fp_object(it.getPid(), it.getDistrict(), it.getObject_name(), it.getObject_type(), it.isIsactive(), tanggalSync).save();
        }
    }

    @Override
    public void onFailure(Call<List<tbl_r_fp_object>> call, Throwable t) {
    }
}
