/*
 * On tap, builds a SelectDialog in select mode 2 from the adapter's dataList, the captured row's
 * description and evaluation number, and the holder's current adapter position. It stores the
 * dialog in adapter.listener and shows it with the tag "FILTER".
 */
package app.adapter2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import ui.sheet.SelectDialog;

public class EvaluasiFilterClickListener implements View.OnClickListener {

    public final EvaluasiBeforeAdapter adapter;
    public final int position;
    public final EvaluasiBeforeAdapter.EvaluasiBeforeHolder holder;

    public EvaluasiFilterClickListener(EvaluasiBeforeAdapter adapter, int position, EvaluasiBeforeAdapter.EvaluasiBeforeHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        SelectDialog dialog = new SelectDialog(adapter.context, false);
        dialog.objeks = adapter.dataList;
        dialog.selectMode = 2;
        dialog.keyword = adapter.evaluasiList.get(position).getEVALUASI_DESC();
        dialog.objekSelected = holder.getAdapterPosition();
        dialog.pageKind = adapter.evaluasiList.get(position).getNO_EVALUASI();
        adapter.listener = dialog;

        // Requires the adapter's context to be an AppCompatActivity, because the dialog is shown
        // through its support FragmentManager.
        FragmentManager fragmentManager = ((AppCompatActivity) adapter.context).getSupportFragmentManager();

        adapter.listener.show(fragmentManager, "FILTER");
    }
}
