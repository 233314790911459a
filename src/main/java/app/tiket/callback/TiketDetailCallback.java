/*
 * Reacts to a server call made before opening a ticket from the ListTiket screen. If the server
 * reports success, it flags the list for refresh and starts the TakeUp screen in mode 1, passing
 * the ticket's fields as Intent extras. Otherwise it only shows a message: either the server's
 * remarks or a fixed connection-failure text. The response body is checked only for its status, so
 * all detail passed on comes from the ticket given to the constructor.
 */
package app.tiket.callback;

import android.content.Intent;

import com.calnovik.general.jiep.help_desk.activity.ListTiket;
import com.calnovik.general.jiep.help_desk.activity.TakeUp;
import com.calnovik.general.model.ClsHelpDesk;

import app.tiket.state.TiketFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiketDetailCallback implements Callback<ClsHelpDesk.ResponseHelpDesk> {

    public final ListTiket activity;
    /**
     * Ticket row the user picked; its fields, not the response, fill the Intent extras.
     */
    public final ClsHelpDesk.ClsTiket tiket;

    public TiketDetailCallback(ListTiket activity, ClsHelpDesk.ClsTiket tiket) {
        this.activity = activity;
        this.tiket = tiket;
    }

    @Override
    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}
        ApiContainer.showInfoMessage2(activity, "Gagal terhubung ke servet. Silahkan coba kembali!");
    }

    @Override
    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}

        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Set before the TakeUp screen starts, so the flag is already true by the time the
                // user returns, whatever happens there.
                TiketFlags.refreshNeeded = true;
                Intent i = new Intent(activity, TakeUp.class);
                // Some keys differ from the getter names: issue_date holds the raised issue date,
                // kategori the problem category, and action the solution. Any screen reading these
                // extras must use these exact keys.
                i.putExtra("header",    "Tiket Detail");
                i.putExtra("mode",      1);
                i.putExtra("pid",       tiket.getPid());
                i.putExtra("no_tiket",  tiket.getNo_tiket());
                i.putExtra("issue_by_nrp",  tiket.getIssue_by_nrp());
                i.putExtra("issue_by_nama", tiket.getIssue_by_nama());
                i.putExtra("issue_date",    tiket.getRaised_issue_date());
                i.putExtra("site",          tiket.getSite());
                i.putExtra("usecase",       tiket.getUsecase());
                i.putExtra("problem",       tiket.getProblem());
                i.putExtra("no_hp",         tiket.getNo_hp());
                i.putExtra("no_ext",        tiket.getNo_ext());
                i.putExtra("status",        tiket.getStatus());
                i.putExtra("kategori",      tiket.getKategori_problem());
                i.putExtra("closed_issue_date", tiket.getClosed_issue_date());
                i.putExtra("lead_time", tiket.getLead_time());
                i.putExtra("resolution_time",   tiket.getResolution_time());
                i.putExtra("assignee",          tiket.getAssignee());
                i.putExtra("takeup_date",       tiket.getTake_up_date());
                i.putExtra("action",            tiket.getSolution());
                activity.startActivity(i);
            }
            else ApiContainer.showInfoMessage2(activity, response.body().getRemarks());
        } else ApiContainer.showInfoMessage2(activity, "Gagal terhubung ke servet. Silahkan coba kembali!");
    }
}
