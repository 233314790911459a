/*
 * Opens a SelectDialog for one evaluation row of EvaluasiBeforeAdapter so that an object can be
 * picked for it. The dialog is filled from the adapter's dataList and the row's evaluation, saved
 * in the adapter's listener field, then shown with the tag "FILTER". It is shown through the
 * context, which must be an AppCompatActivity.
 */
package app.adapter2;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ui.sheet.SelectDialog;

public class EvaluasiClickListener implements View.OnClickListener {

    public final EvaluasiBeforeAdapter adapter;
    public final EvaluasiBeforeAdapter.EvaluasiBeforeHolder viewHolder;
    /**
     * Bind-time index, used to read the row's evaluation description and number.
     */
    public final int position;

    public EvaluasiClickListener(EvaluasiBeforeAdapter adapter, EvaluasiBeforeAdapter.EvaluasiBeforeHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("position", "posisi nya = " + viewHolder.getAdapterPosition());
        SelectDialog selectDialog = new SelectDialog(adapter.context, false);

        selectDialog.objeks = adapter.dataList;
        selectDialog.selectMode = 1;
        selectDialog.keyword = adapter.evaluasiList.get(position).getEVALUASI_DESC();
        // Uses the holder's current position, which can differ from position if rows moved since
        // binding.
        selectDialog.objekSelected = viewHolder.getAdapterPosition();
        selectDialog.pageKind = adapter.evaluasiList.get(position).getNO_EVALUASI();
        // The fields are set before show so the dialog has them when it opens.
        adapter.listener = selectDialog;
        FragmentManager fragmentManager = ((AppCompatActivity) adapter.context).getSupportFragmentManager();
        adapter.listener.show(fragmentManager, "FILTER");
    }

}
