package app.wos.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;
import com.calnovik.onepama.general.R;

import v.b;
import v.d_2;
import v.n_2;

public class WosMappingToWoCallback implements d_2<ReturnValue> {
    private final WosMappingGLToWo wo;
    private final ProgressDialog dialog;

    public WosMappingToWoCallback(WosMappingGLToWo activity, ProgressDialog dialog) {
        this.wo = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            h.j0.a.c successDialog = new h.j0.a.c(wo, h.j0.a.c.a.HORIZONTAL);
            successDialog.e(R.color.approved);
            successDialog.a_19.setCancelable(false);
            successDialog.b(R.drawable.temp_ic_sentiment_white);
            successDialog.d.setVisibility(View.VISIBLE);
            successDialog.d.setText("Info");
            successDialog.e.setVisibility(View.VISIBLE);
            successDialog.e.setText("Berhasil memapingkan WO!");
            successDialog.c("", new WosMappingFinishClickListener(wo));
            successDialog.a();
        } else {
            wo.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        wo.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
