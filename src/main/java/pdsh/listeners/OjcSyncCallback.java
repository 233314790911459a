/*
 * Applies the result of an Ojc sync call to local storage and the screen. Every reply hides the
 * progress layout and stops the swipe-refresh spinner. A network failure, a non-2xx response or
 * status false shows the failed layout. On success the local tblpdshojc rows are cleared, except
 * those whose ojcpid the server lists as failed, then the server's rows are saved and
 * loadByPeriode reloads the view.
 */
package pdsh.listeners;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.Ojc;
import com.calnovik.general.jiep.pdsh.model.ClsPdshOjc;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;

import app.auth.account.AlertHelper;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OjcSyncCallback implements Callback<ClsPdshOjc.ReturnSync> {
    public final Ojc ojc;

    public OjcSyncCallback(Ojc activity) {
        this.ojc = activity;
    }

    @Override
    public void onFailure(Call<ClsPdshOjc.ReturnSync> call, Throwable throwable) {
        this.ojc.progressLayout.setVisibility(View.GONE);
        this.ojc.swipeRefresh.setRefreshing(false);
        this.ojc.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPdshOjc.ReturnSync> call, Response<ClsPdshOjc.ReturnSync> response) {
        this.ojc.progressLayout.setVisibility(View.GONE);
        this.ojc.swipeRefresh.setRefreshing(false);
        if (response.isSuccessful()) {
            ClsPdshOjc.ReturnSync returnSync = response.body();
            if (returnSync.isStatus()) {
                ArrayList arrayList = new ArrayList();
                List<String> list_failed = returnSync.getList_failed();
                // Rows that failed to sync are kept locally; everything else is replaced.
                if (list_failed.size() > 0) {
                    // Builds a quoted, comma-separated list, e.g. ids a and b become 'a','b' for
                    // the NOT IN clause.
                    StringBuilder failedIds = new StringBuilder();
                    for (String failedId : list_failed) {
                        if (failedIds.length() > 0) {
                            failedIds.append(",");
                        }
                        failedIds.append(sqlLiteral(failedId));
                    }
                    SugarRecord.executeQuery("delete from tblpdshojc where ojcpid not in (" + failedIds + ")");
                    new AlertHelper(this.ojc, returnSync.getRemarks(), "kuning");
                } else {
                    SugarRecord.deleteAll(tbl_pdsh_ojc.class);
                    new AlertHelper(this.ojc, returnSync.getRemarks(), "hijau");
                }
                // saveInTx writes the returned rows in a single database transaction before the
                // screen is reloaded.
                SugarRecord.saveInTx(returnSync.getOjc_sh());
                this.ojc.loadByPeriode();
                return;
            }
            new AlertHelper(this.ojc, returnSync.getRemarks(), "merah");
            // The failure alert and the failed layout are both shown, and local rows are left
            // untouched on this path.
            this.ojc.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.ojc.failedLayout.setVisibility(View.VISIBLE);
    }

    private static String sqlLiteral(String value) {
        // Quotes a value for SQL by doubling each single quote, e.g. a'b becomes 'a''b'; a null
        // becomes the text 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
