package app.times.adapter;

import android.view.View;

import app.times.listener.DeleteProduksiClickListener;
import app.ui.dialog.MessageDialog;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

public class DeleteProduksiClickListener2 implements View.OnClickListener {
    public final OperatorAdapter adapter;
    public final int position;

    public DeleteProduksiClickListener2(OperatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        final ClsTimesTProduksiDetail item = new ClsTimesTProduksiDetail();
        item.setProduksiKode(adapter.items.get(position).getProduksiKode());

        final TimesListMyTimesheetNewDay activity = TimesListMyTimesheetNewDay.currentInstance;
        MessageDialog dialog = new MessageDialog(activity, MessageDialog.DialogOrientation.HORIZONTAL);
        dialog.setTopColor(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        dialog.titleText.setVisibility(View.VISIBLE);
        dialog.titleText.setText("Confirmation");
        dialog.messageText.setVisibility(View.VISIBLE);
        dialog.messageText.setText("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new DeleteProduksiClickListener(activity, item));
        dialog.setNegativeButton("", null);
        dialog.show();
    }
}
