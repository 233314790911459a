/*
 * Handles the delete icon of a RekomendasiTeknikalAdapter row. It shows a confirmation dialog and
 * gives that dialog a KompetensiClickListener built from the hosting activity and the row's
 * Kompetensi item.
 */
package app.subordinate.list;

import android.view.View;

import app.activity.listener.KompetensiClickListener;
import app.util.ApiContainer;

import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;

public class KompetensiDeleteListener implements View.OnClickListener {
    public final RekomendasiTeknikalAdapter adapter;
    public final int position;

    public KompetensiDeleteListener(RekomendasiTeknikalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a ListRekomendasiTeknikalActivity; any other context makes
        // this cast throw on click.
        ListRekomendasiTeknikalActivity activity = (ListRekomendasiTeknikalActivity) adapter.context;
        ClsRekomedasiTeknikal.Kompetensi kompetensi = adapter.items.get(position);
        ApiContainer.showConfirmDialog(activity, "Konfirmasi", "Apa anda yakin menghapus item ini ?",
                new KompetensiClickListener(activity, kompetensi));
    }
}
