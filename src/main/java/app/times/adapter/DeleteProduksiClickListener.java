/*
 * Confirms and then deletes one production detail row shown by ProduksiListAdapter. On tap it
 * copies only the row's pid into a new ClsTimesTProduksiDetail. It then shows a confirmation
 * dialog whose Yes button runs DeleteProduksiListener with the static TimesFragment instance and
 * that model.
 */
package app.times.adapter;

import android.view.View;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.times.listener.DeleteProduksiListener;
import app.times.listener.TimesFragment;

import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

public class DeleteProduksiClickListener implements View.OnClickListener {

    public final ProduksiListAdapter adapter;
    public final int position;

    public DeleteProduksiClickListener(ProduksiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTimesTProduksiDetail itemModel = new ClsTimesTProduksiDetail();
        itemModel.setPid(adapter.items.get(position).getPid());

        TimesFragment fm = TimesFragment.instance;

        // The dialog's context is the fragment's activity, so TimesFragment.instance must be set
        // and still attached when the row is tapped.
        LovelyStandardDialog dialog = new LovelyStandardDialog(fm.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.colorPrimary);

        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        dialog.setTitle("Confirmation");

        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new DeleteProduksiListener(fm, itemModel));
        dialog.setNegativeButton("", null);

        dialog.show();
    }
}
