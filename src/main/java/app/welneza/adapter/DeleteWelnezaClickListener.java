/*
 * Handles a tap on a list row's delete icon by showing a confirmation dialog with an app style,
 * warning icon, title and message. The dialog's negative button gets a DismissListener and its
 * positive button a DeleteDocumentListener; both are built on the adapter's fragment, and the
 * delete listener also carries the row's document id.
 */
package app.welneza.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.general.R;

import app.welneza.DeleteDocumentListener;
import app.welneza.DismissListener;
import app.welneza.WelnezaPersonalFragment;

public class DeleteWelnezaClickListener implements View.OnClickListener {
    public final WelnezaAdapter adapter;
    public final ClsWelneza.ListWelneza welneza;

    public DeleteWelnezaClickListener(WelnezaAdapter adapter,
                                          ClsWelneza.ListWelneza welneza) {
        this.adapter = adapter;
        this.welneza = welneza;
    }

    @Override
    public void onClick(View view) {
        // Ask for confirmation before deleting the document
        WelnezaPersonalFragment fragment = (WelnezaPersonalFragment) adapter.fragment;
        // The id is taken from the record this listener was bound with, so the positive button
        // acts on that row's document and not on whatever row is selected later.
        String idDok = welneza.getSertifikat().ID_DOK;
        // The cast requires the adapter to be created by a WelnezaPersonalFragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.ProgressDialog);
        builder.setIcon(R.drawable.temp_ic_warning);
        builder.setTitle("Konfirmasi");
        builder.setMessage("Anda yakin ingin menghapus data ini?");
        DismissListener dismissListener = new DismissListener(fragment);
        builder.setNegativeButton("Tidak", dismissListener);
        DeleteDocumentListener deleteListener = new DeleteDocumentListener(fragment, idDok);
        builder.setPositiveButton("Ya", deleteListener);
        builder.show();
    }
}
