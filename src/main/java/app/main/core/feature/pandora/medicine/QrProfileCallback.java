package app.main.core.feature.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.PandoraQRCode;
import com.calnovik.general.model.ClsEmpDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The employee under the QR code of PandoraQRCode: nrp and name from the employee detail, then the card; a
 * refused or failed call shows the failed layout instead.
 */
public class QrProfileCallback implements Callback<ClsEmpDetail> {
    public final PandoraQRCode qrCode;

    public QrProfileCallback(PandoraQRCode qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
        qrCode.loadingLayout.setVisibility(View.GONE);
        ClsEmpDetail employee = response.body();
        if (response.isSuccessful() && employee != null) {
            qrCode.nrpText.setText(employee.getNrp());
            qrCode.nameText.setText(employee.getName());
            qrCode.masterLayout.setVisibility(View.VISIBLE);
        } else {
            qrCode.failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
        qrCode.loadingLayout.setVisibility(View.GONE);
        qrCode.failedLayout.setVisibility(View.VISIBLE);
    }
}
