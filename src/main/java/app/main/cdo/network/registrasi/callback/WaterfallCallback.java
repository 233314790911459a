package app.main.cdo.network.registrasi.callback;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovik.cdo.model.registrasi.ClsResponseWaterfallV2;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;
import com.calnovik.onepama.cdo.R;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The performance waterfall of a district (getPerformancev2) for RegistrasiSel's View Waterfall: the loading dialog
 * closes and a popup over the form lists the district's performance losses, largest first, each with its hours; a
 * refused or failed call offers the district's waterfall again.
 */
public class WaterfallCallback implements Callback<ClsResponseWaterfallV2> {

    public final RegistrasiSel activity;
    public final String district;

    public WaterfallCallback(RegistrasiSel activity, String district) {
        this.activity = activity;
        this.district = district;
    }

    private void retry() {
        ApiContainer.showRetryCallback(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                RegistrasiSel.loadWaterfall(activity, district);
            }
        });
    }

    @Override
    public void onFailure(Call<ClsResponseWaterfallV2> call, Throwable t) {
        activity.loadingDialog.dismiss();
        retry();
    }

    @Override
    public void onResponse(Call<ClsResponseWaterfallV2> call, Response<ClsResponseWaterfallV2> response) {
        activity.loadingDialog.dismiss();
        ClsResponseWaterfallV2 body = response.body();
        if (body == null || !body.isStatus()) {
            retry();
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_waterfall_cdo, null);
        ((TextView) content.findViewById(R.id.tvWaterfallTitle)).setText("Waterfall " + district);
        LinearLayout rows = content.findViewById(R.id.llWaterfall);
        for (ClsResponseWaterfallV2.Performance item : body.getData()) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_waterfall_cdo, rows, false);
            ((TextView) row.findViewById(R.id.tvWaterfallDesc)).setText(item.getDESC());
            ((TextView) row.findViewById(R.id.tvWaterfallValue)).setText(String.format("%.2f", item.getVALUE()));
            rows.addView(row);
        }
        if (activity.popupWindow != null) activity.popupWindow.dismiss();
        activity.popupWindow = new PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.btnCloseWaterfall).setOnClickListener(v -> activity.popupWindow.dismiss());
        activity.popupWindow.showAtLocation(activity.llMaster, Gravity.CENTER, 0, 0);
    }
}
