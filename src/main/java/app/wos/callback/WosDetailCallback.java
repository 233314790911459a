package app.wos.callback;

import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One WO's detail (ServiceWos/ReadDataWoA by its number) written into the detail screen's fields:
 * who updated it last, its status, the DH/SP remarks, its unit, estimated volume and material.
 * The GL detail screen (WosDetailGLActivity) and the read-only one (WosDetailGLReadOnlyActivity)
 * both hand it their views.
 */
public class WosDetailCallback implements Callback<ClsWosListApprv> {

    public final TextView tvUpdateBy, tvDocStatus;
    public final EditText etKetDe, etKetSp, etEquipNo, etVolume, etMaterial;

    public WosDetailCallback(TextView tvUpdateBy, TextView tvDocStatus, EditText etKetDe, EditText etKetSp,
                             EditText etEquipNo, EditText etVolume, EditText etMaterial) {
        this.tvUpdateBy = tvUpdateBy;
        this.tvDocStatus = tvDocStatus;
        this.etKetDe = etKetDe;
        this.etKetSp = etKetSp;
        this.etEquipNo = etEquipNo;
        this.etVolume = etVolume;
        this.etMaterial = etMaterial;
    }

    @Override
    public void onFailure(Call<ClsWosListApprv> call, Throwable t) {
        ViewUtils.logException(t, "");
    }

    @Override
    public void onResponse(Call<ClsWosListApprv> call, Response<ClsWosListApprv> response) {
        if (response.isSuccessful()) {
            try {
                ClsWosListApprv data = response.body();
                tvUpdateBy.setText(data.getNama2());
                tvDocStatus.setText(data.getStatus());

                try {
                    etKetDe.setText(data.getApproval1remark());
                } catch (Exception e) {
                    e.toString();
                }
                try {
                    etKetSp.setText(data.getApproval2remark());
                } catch (Exception e) {
                    e.toString();
                }
                etEquipNo.setText(data.getEquipno());
                etVolume.setText(data.getEstvolume());
                etMaterial.setText(data.getMaterial());
            } catch (Exception e) {
            }
        }
    }
}
