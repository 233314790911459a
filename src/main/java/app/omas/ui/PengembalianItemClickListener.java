package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPengembalianOmas;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * A row of the OPA return list (PengembalianAdapter): asks whether the worker's OPA came back to the IT team; Yes
 * records the return for the row's pid and name (PengembalianClickListener on the live list screen).
 */
public class PengembalianItemClickListener implements View.OnClickListener {
    public final PengembalianAdapter adapter;
    public final int position;

    public PengembalianItemClickListener(PengembalianAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsOPAPengembalian row = adapter.filteredItems.get(position);
        LovelyStandardDialog dialog = new LovelyStandardDialog(v.getContext(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_info);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah OPA " + row.getNrp() + " - " + row.getNama() + " sudah diterima team IT?");
        dialog.setPositiveButton("Yes", new PengembalianClickListener(ListPengembalianOmas.instance, row.getPid(), row.getNama()));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
