package pdsh.listeners;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.SlSh;
import com.calnovik.general.jiep.pdsh.model.ClsPdshMaster;
import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
import com.calnovik.onepama.table.general.tbl_pdsh_menu;
import com.orm.SugarRecord;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PDSH master (ServicePDSH/GetMasterPDSH_new) that SlSh loads while its district table is empty:
 * the caller's employee row (with its edit rights), the PDSH menu and the districts are kept in their
 * tables, and the district spinner gets the districts (its first selection starts the sync).
 */
public class SlShMasterCallback implements Callback<ClsPdshMaster> {
    public final SlSh sh;

    public SlShMasterCallback(SlSh activity) {
        this.sh = activity;
    }

    @Override
    public void onResponse(Call<ClsPdshMaster> call, Response<ClsPdshMaster> response) {
        sh.progressLayout.setVisibility(View.GONE);
        if (!keep(sh, response, sh.failedLayout)) {
            return;
        }
        sh.masterLayout.setVisibility(View.VISIBLE);
        sh.districts.addAll(response.body().getDistrict());
        sh.districtAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the master in its tables (the other PDSH lists load it the same way while no district is
     * kept); a failed or refused answer shows the failed layout, and false is returned.
     */
    public static boolean keep(Activity activity, Response<ClsPdshMaster> response, View failedLayout) {
        ClsPdshMaster master = response.body();
        if (!response.isSuccessful() || master == null) {
            failedLayout.setVisibility(View.VISIBLE);
            return false;
        }
        if (!master.isStatus() || master.getDistrict() == null || master.getDistrict().isEmpty()) {
            new SnackbarHelper(activity, master.getRemarks(), "merah");
            failedLayout.setVisibility(View.VISIBLE);
            return false;
        }
        SugarRecord.deleteAll(tbl_pdsh_data_emp.class);
        SugarRecord.deleteAll(tbl_pdsh_menu.class);
        SugarRecord.deleteAll(tbl_pdsh_district.class);
        if (master.getData_emp() != null) master.getData_emp().save();
        if (master.getMenu() != null) SugarRecord.saveInTx(master.getMenu());
        for (String code : master.getDistrict()) {
            tbl_pdsh_district district = new tbl_pdsh_district();
            district.setDistrict(code);
            district.save();
        }
        return true;
    }

    @Override
    public void onFailure(Call<ClsPdshMaster> call, Throwable t) {
        sh.progressLayout.setVisibility(View.GONE);
        sh.failedLayout.setVisibility(View.VISIBLE);
    }
}
