package app.mapping.adapter2;

import android.view.View;

import app.wos.callback.DeleteWoClickListener;
import app.widget.dialog.MessageDialog;

import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;
import com.calnovik.onepama.general.R;

public class WosDeleteClickListener implements View.OnClickListener {
    public final WosListAdapter adapter;
    public final int position;

    public WosDeleteClickListener(WosListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        ClsTimesTProduksiDetail produksiDetail = new ClsTimesTProduksiDetail();
        produksiDetail.setPid(this.adapter.items.get(this.position).getNrpgl());
        produksiDetail.setProduksiKode(this.adapter.items.get(this.position).getNowo());

        WosListWOToHapusActivity activity = WosListWOToHapusActivity.instance;

        final MessageDialog dialog = new MessageDialog(activity, MessageDialog.DialogOrientation.HORIZONTAL);
        dialog.setHeaderColor(com.calnovik.onepama.general.R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText("Confirmation");

        dialog.messageView.setVisibility(View.VISIBLE);
        dialog.messageView.setText("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new DeleteWoClickListener(activity,produksiDetail));

        dialog.setNegativeButton("", null);

        dialog.show();
    }
}
