/*
 * Opens a SelectDialog in select mode 3 when a row's filter control is tapped. It seeds the dialog
 * with the adapter's dataList, the holder's current position, and the evaluation description and
 * number stored at the captured position. The dialog is stored in the adapter's listener field and
 * shown through the activity's support FragmentManager under the tag "FILTER".
 */
package app.adapter2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import ui.sheet.SelectDialog;

public class EvaluasiDetailFilterClickListener implements View.OnClickListener{

    public final EvaluasiBeforeAdapter adapter;
    public final EvaluasiBeforeAdapter.EvaluasiBeforeHolder holder;
    public final int position;

    public EvaluasiDetailFilterClickListener(EvaluasiBeforeAdapter adapter, EvaluasiBeforeAdapter.EvaluasiBeforeHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder  = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        SelectDialog dialog = new SelectDialog(adapter.context, false);
        dialog.objeks = adapter.dataList;
        dialog.selectMode = 3;
        // Uses the holder's live position, while keyword and pageKind use the position captured at
        // construction.
        dialog.objekSelected = holder.getAdapterPosition();
        dialog.keyword = adapter.evaluasiList.get(position).getEVALUASI_DESC();
        dialog.pageKind = adapter.evaluasiList.get(position).getNO_EVALUASI();
        adapter.listener = dialog;

        // The adapter's context must be an AppCompatActivity for this cast to succeed.
        FragmentManager fragmentManager = ((AppCompatActivity) adapter.context).getSupportFragmentManager();

        adapter.listener.show(fragmentManager, "FILTER");
    }
}
