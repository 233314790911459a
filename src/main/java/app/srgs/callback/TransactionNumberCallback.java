/*
 * Fetches the transaction number for CreateNewSRGS without any UI. Only a 2xx reply with a true
 * status writes nomor_transaksi into srgs.transactionNo. Every other outcome, including failure,
 * leaves the field unchanged.
 */
package app.srgs.callback;

import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;
import com.calnovik.general.jiep.srgs.model.ClsDetailCeklisIndex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionNumberCallback implements Callback<ClsDetailCeklisIndex> {
    public final CreateNewSRGS srgs;

    public TransactionNumberCallback(CreateNewSRGS srgs) {
        this.srgs = srgs;
    }

    @Override
    public void onResponse(Call<ClsDetailCeklisIndex> call, Response<ClsDetailCeklisIndex> response) {
        if (!response.isSuccessful()) {
            return;
        }

        ClsDetailCeklisIndex clsDetailCeklisIndex = response.body();
        if (clsDetailCeklisIndex.isStatus()) {
            // CreateIndexCallback later passes this value on as the "no_transaksi" extra.
            srgs.transactionNo = clsDetailCeklisIndex.getNomor_transaksi();
        }
    }

    @Override
    public void onFailure(Call<ClsDetailCeklisIndex> call, Throwable t) {
    }
}
