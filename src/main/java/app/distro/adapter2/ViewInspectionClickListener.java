package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.activity.InspectionCreateActivity;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A proposed tyre's inspection (in no file; written from ProposeFormAdapter's edit rows): the row's serial number's
 * inspection (DistroApi's getItemTyreNew) opened in the inspection form by its number.
 */
public class ViewInspectionClickListener implements View.OnClickListener {
    public final ProposeFormAdapter adapter;
    public final ProposeFormAdapter.ProposeFormViewHolder holder;

    public ViewInspectionClickListener(ProposeFormAdapter adapter, ProposeFormAdapter.ProposeFormViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String serial = adapter.formItems.get(holder.getAdapterPosition()).getSerial_number();
        DateFormatter.getService().getItemTyreNew(new SecurePreferences(adapter.context).getString("token"), serial).enqueue(new Callback<ClsInspection.ClsListInspectionR>() {
            @Override
            public void onResponse(Call<ClsInspection.ClsListInspectionR> call, Response<ClsInspection.ClsListInspectionR> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    for (ClsInspection inspection : response.body().getData()) {
                        if (!serial.equals(inspection.getSerial_number())) continue;
                        Intent intent = new Intent(adapter.context, InspectionCreateActivity.class);
                        intent.putExtra("header", "Detail Inspection");
                        intent.putExtra("flag", "edit");
                        intent.putExtra("noIns", inspection.getNo_inspection());
                        adapter.context.startActivity(intent);
                        return;
                    }
                }
                new SnackbarHelper(adapter.context, "No inspection of " + serial, "merah");
            }

            @Override
            public void onFailure(Call<ClsInspection.ClsListInspectionR> call, Throwable t) {
                new SnackbarHelper(adapter.context, "No inspection of " + serial, "merah");
            }
        });
    }
}
