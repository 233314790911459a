/*
 * Handles the delete icon of a PengembanganAdapter row. It shows a confirmation dialog and gives
 * that dialog a PengembanganLainClickListener built from the hosting activity and the row's
 * PengembanganLain item.
 */
package app.subordinate.list;

import android.view.View;

import app.activity.listener.PengembanganLainClickListener;
import app.util.ApiContainer;

import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;

public class DetailTeknikalDeleteListener implements View.OnClickListener {
    public final PengembanganAdapter adapter;
    public final int position;

    public DetailTeknikalDeleteListener(PengembanganAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a DetailListTeknikalActivity; any other context makes this
        // cast throw on click.
        DetailListTeknikalActivity activity = (DetailListTeknikalActivity) adapter.context;
        // The item is looked up when the user clicks, using the position that was captured when
        // the row was bound.
        ClsGetDetailTeknikal.PengembanganLain item = adapter.items.get(position);
        ApiContainer.showConfirmDialog(activity, "Konfirmasi", "Apa anda yakin menghapus item ini ?",
                new PengembanganLainClickListener(activity, item));
    }
}
