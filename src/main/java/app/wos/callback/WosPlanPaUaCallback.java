package app.wos.callback;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import v.b;
import v.d_2;
import v.n_2;

public class WosPlanPaUaCallback implements d_2<ClsWosUnitActLoc> {
    private final WosUpdatePlanPaUa activity;

    public WosPlanPaUaCallback(WosUpdatePlanPaUa activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ClsWosUnitActLoc> call, n_2<ClsWosUnitActLoc> response) {
        if (response.b()) {
            try{

                ClsWosUnitActLoc clsWosUnitActLoc = response.b;
                activity.planPaEdit.setText(clsWosUnitActLoc.getPlanpa());
                activity.planUaEdit.setText(clsWosUnitActLoc.getPlanua());
                activity.keteranganEdit.setText(clsWosUnitActLoc.getKeterangan());

                activity.progressDialog.dismiss();
            }catch (Exception e){
                activity.planPaEdit.setText("");
                activity.planUaEdit.setText("");
                activity.keteranganEdit.setText("");

                activity.progressDialog.dismiss();
            }
        }else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(b<ClsWosUnitActLoc> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
        activity.planPaEdit.setText("");
        activity.planUaEdit.setText("");
        activity.keteranganEdit.setText("");

        activity.progressDialog.dismiss();
    }
}
