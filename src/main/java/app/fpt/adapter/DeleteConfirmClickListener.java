/*
 * Click handler for a substandard row that shows a Yes/No dialog before the record is deleted. It
 * copies only the row's pid into a new ClsTimesTLostTime and hands that object to app.fleet's
 * SubstandardClickListener as the Yes action, while No just closes the dialog. The dialog is built
 * on FormListSelisihSubstandard's static instance, so that activity must exist whenever a row is
 * tapped.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;

import app.fleet.SubstandardClickListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class DeleteConfirmClickListener implements View.OnClickListener {

    public final int position;
    public final SubstandardListAdapter adapter;

    public DeleteConfirmClickListener(SubstandardListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ClsTimesTLostTime substandard = new ClsTimesTLostTime();
        // The pid is read from substandardList at click time, so it comes from the adapter's
        // current list, which may be a filtered one.
        substandard.setPid(adapter.substandardList.get(position).getPid());
        FormListSelisihSubstandard activity = FormListSelisihSubstandard.instance;

        // Ask for confirmation before the record is deleted
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        dialog.setPositiveButton("Yes", new SubstandardClickListener(activity, substandard));
        dialog.setNegativeButton("No", null);
        dialog.show();

    }

}
