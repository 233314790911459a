/*
 * Opens WelnezaUpload in update mode for a tapped row, passing the record's fields as intent
 * extras: id, number, name, category, the two dates reformatted for display, and up to two
 * attached files as numbered pid and filename pairs.
 */
package app.welneza.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;

import app.util.ApiContainer;

public class EditWelnezaClickListener implements View.OnClickListener {
    public final WelnezaAdapter adapter;
    public final ClsWelneza.ListWelneza welneza;

    public EditWelnezaClickListener(WelnezaAdapter adapter,
                                        ClsWelneza.ListWelneza welneza) {
        this.adapter = adapter;
        this.welneza = welneza;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(adapter.context, WelnezaUpload.class);
        // "U" selects update mode in WelnezaUpload; the id_dok extra identifies which record
        // is changed.
        mIntent.putExtra("mode", "U");
        mIntent.putExtra("id_dok", welneza.getSertifikat().getID_DOK());
        mIntent.putExtra("no_dok", welneza.getSertifikat().getDOKUMEN_NOMOR());
        mIntent.putExtra("nama_dok", welneza.getSertifikat().getDOKUMEN_NAMA());
        mIntent.putExtra("kategori", welneza.getSertifikat().getKATEGORI_DESC());
        // Both dates go from the server pattern yyyy-MM-dd'T'hh:mm:ss to dd MMMM yyyy, the same
        // form WelnezaAdapter shows in the row.
        mIntent.putExtra("tgl_terbit",
                ApiContainer.reformatDate(
                        "yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy",
                        welneza.getSertifikat().getTGL_TERBIT()));
        mIntent.putExtra("tgl_berakhir",
                ApiContainer.reformatDate(
                        "yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy",
                        welneza.getSertifikat().getTGL_BERAKHIR()));
        // File extras are sent only for exactly one or two documents; with none or more than two,
        // no pid_file or filename extras are put at all. The _1 and _2 suffixes follow list order,
        // index 0 then index 1.
        if (welneza.getDokumen().size() == 1) {
            mIntent.putExtra("pid_file_1", welneza.getDokumen().get(0).getPID());
            mIntent.putExtra("filename_1", welneza.getDokumen().get(0).getPATH_FILE());

        } else if (welneza.getDokumen().size() == 2) {
            mIntent.putExtra("pid_file_1", welneza.getDokumen().get(0).getPID());
            mIntent.putExtra("filename_1", welneza.getDokumen().get(0).getPATH_FILE());
            mIntent.putExtra("pid_file_2", welneza.getDokumen().get(1).getPID());
            mIntent.putExtra("filename_2", welneza.getDokumen().get(1).getPATH_FILE());
        }
        // The activity is started from the adapter's context, not from the fragment.
        adapter.context.startActivity(mIntent);
    }
}
