/*
 * Retrofit callback that reads the bus quota figures for the approval list screen. It copies them
 * into the screen's tgl1, tgl2, tglBantuan and jamBantuan fields. It then writes one summary
 * sentence into tvReqHariSebelumCuti.
 */
package app.listeners;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.impage.activity.impageApproveList;
import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusKuotaCallback implements Callback<List<ClsPageKuotaBus>> {

    private final impageApproveList approvalList;

    public BusKuotaCallback(impageApproveList approvalList) {
        this.approvalList = approvalList;
    }

    @Override
    public void onResponse(Call<List<ClsPageKuotaBus>> call, Response<List<ClsPageKuotaBus>> response) {
        try {
            if (response.isSuccessful()) {
                List<ClsPageKuotaBus> data = response.body();
                // Each item overwrites the same four fields, so only the last item's values
                // survive. Example: three items leave the third item's quotas and date.
                for (ClsPageKuotaBus item : data) {
                    approvalList.tgl1 = item.getKuotamk();
                    approvalList.tgl2 = item.getKuotanonom();
                    // With an empty list no field changes, yet the summary below is still written
                    // from whatever values the fields already held.
                    approvalList.tglBantuan = item.getKuotaopt();
                    approvalList.jamBantuan = item.getSdate();
                }
                // A space is placed before "Kuota Operator", so it is separated from the
                // mechanic count.
                approvalList.tvReqHariSebelumCuti.setText("Tanggal " + approvalList.jamBantuan + " Total Kuota Bis Cuti Nonom ada : "+approvalList.tgl2 + " Kuota Mekanik ada : "+approvalList.tgl1 + " Kuota Operator ada : "+approvalList.tglBantuan);
            }
        } catch (Exception e) {
            // Exceptions, such as a null body or a missing view, are logged and the summary text
            // is left untouched.
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsPageKuotaBus>> call, Throwable t) {

    }
}
