/*
 * On click, copies the bound alter's pid, nama_bus, bendera, nrp and nama_lv into a new ClsAlter
 * and hands it to the PreviewAlterLV singleton. The stored "username" preference decides which
 * dialog is shown: a confirmation prompt carrying the copy, or an info dialog.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.mtbu.alter.activity.PreviewAlterLV;

/**
 * Click listener for leaving an alter.
 */
public class AlterLeaveClickListener implements View.OnClickListener {
    public final ClsAlter alter;

    public AlterLeaveClickListener(PreviewAlterAdapter alterAdapter2, ClsAlter alter) {
        this.alter = alter;
    }

    @Override
    public void onClick(View view) {
        // A fresh object is filled so that the dialog receives a copy holding only these five
        // fields, not the adapter's own item.
        ClsAlter clsAlter = new ClsAlter();
        clsAlter.setPid(alter.getPid());
        clsAlter.setNama_bus(alter.getNama_bus());

        clsAlter.setBendera(alter.getBendera());
        clsAlter.setNrp(alter.getNrp());
        clsAlter.setNama_lv(alter.getNama_lv());
        // PreviewAlterLV.instance must already be set when a row is clicked, because its prefs and
        // dialogs are used directly.
        PreviewAlterLV preview = PreviewAlterLV.instance;
        // getNrp() must be non-null here; with no stored username, the default "" is what gets
        // compared.
        if (clsAlter.getNrp().equals(preview.prefs.getString("username", ""))) {
            if (clsAlter.getNama_bus() != null) { //untuk keluar alter
                preview.showConfirmation("Apakah anda yakin ingin keluar dari alter?", clsAlter);
            } else {//untuk keluar alter
                preview.showConfirmation("Apakah anda yakin ingin keluar dari alter?", clsAlter);
            }
        }
        else {
            preview.showDialogIfo("Maaf anda buka pengambil bendera ini!");
        }
    }
}
