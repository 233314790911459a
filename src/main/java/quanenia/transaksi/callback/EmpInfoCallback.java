/*
 * Retrofit callback that shows one employee's details in the QuaneniaTransaksi header. An
 * unsuccessful response or an empty list hides progress and content and shows the
 * failed-connection view. Otherwise the first record's NRP, name, department code, district and
 * company go into their text views. Network failures show the failed-connection view and hide
 * progress but leave rltMaster's visibility as it was.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsEmpQuanenia;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the employee header of QuaneniaTransaksi from the first record of the employee-info response
 * and switches the screen from progress to content or error.
 */
public class EmpInfoCallback implements Callback<List<ClsEmpQuanenia>> {
    private final QuaneniaTransaksi transaksi;

    public EmpInfoCallback(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onResponse(Call<List<ClsEmpQuanenia>> call, Response<List<ClsEmpQuanenia>> response) {
        if (!response.isSuccessful()) {
            transaksi.failedConnect.setVisibility(View.VISIBLE);
            transaksi.prgsMaster.setVisibility(View.GONE);
            transaksi.rltMaster.setVisibility(View.GONE);

            return;
        }

        List<ClsEmpQuanenia> qrApd  = response.body();
        // An empty list is handled like a server error: without a record there is nothing to show,
        // and get(0) below would throw.
        if (qrApd.isEmpty()) {
            transaksi.failedConnect.setVisibility(View.VISIBLE);
            transaksi.prgsMaster.setVisibility(View.GONE);
            transaksi.rltMaster.setVisibility(View.GONE);

            return;
        }

        // Records after the first are ignored.
        String nrpQr  = qrApd.get(0).getNrp();
        String nameQr = qrApd.get(0).getNama();
        String distrik = qrApd.get(0).getDistrik();
        String Department = qrApd.get(0).getDept_code();
        String Company = qrApd.get(0).getCompany();

        transaksi.txtNrp.setText(nrpQr);
        transaksi.txtNama.setText(nameQr);
        transaksi.txtDept.setText(Department);
        transaksi.txtDistrik.setText(distrik);
        transaksi.txtCompany.setText(Company);

        // All three layouts are set explicitly, so a successful reply also hides a
        // failed-connection view left by an earlier attempt.
        transaksi.prgsMaster.setVisibility(View.GONE);
        transaksi.rltMaster.setVisibility(View.VISIBLE);
        transaksi.failedConnect.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<ClsEmpQuanenia>> call, Throwable t) {
        transaksi.failedConnect.setVisibility(View.VISIBLE);
        transaksi.prgsMaster.setVisibility(View.GONE);
    }
}
