/*
 * Deletes the file entry at a bound position through the Fentevia service when its delete icon is
 * tapped. The adapter's source string picks which upload screen's static instance supplies the
 * token and receives the result. A titled progress dialog is shown before the asynchronous call is
 * queued, and the matching callback dismisses it.
 */
package app.fentevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.off_hire.activity.UploadBaHo;
import com.calnovik.general.jiep.off_hire.activity.UploadNoBa;
import com.calnovik.general.jiep.off_hire.model.ClsFileNoBa;

import app.fentevia.upload.UploadBaHoCallback;
import app.fentevia.upload.UploadNoBaCallback;
import app.util.ApiContainer;

public class FileDeleteClickListener implements View.OnClickListener {

    public final FileUploadAdapter adapter;
    public final int position;

    public FileDeleteClickListener(FileUploadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Deletes the entry on the server; the callback removes it from the list on success.
    @Override
    public void onClick(View view) {
        // "ba_site" goes through UploadNoBa and "ba_ho" through UploadBaHo; any other source does
        // nothing, and no dialog is shown.
        if (adapter.source.equals("ba_site")) {
            UploadNoBa activity = UploadNoBa.instance;
            ClsFileNoBa file = adapter.items.get(position);
            ApiContainer.showTitledMainProgress(activity, "Mohon tunggu", "Menghapus data...");
            // The token comes from the screen's prefs and is the empty string if none is stored;
            // the callback gets the position so it knows which row to remove.
            ApiContainer.createFenteviaService().deleteUnitTemp(activity.prefs.getString("token", ""), file)
                    .enqueue(new UploadNoBaCallback(activity, position));
        } else if (adapter.source.equals("ba_ho")) {
            UploadBaHo activity = UploadBaHo.instance;
            ClsFileNoBa file = adapter.items.get(position);
            ApiContainer.showTitledMainProgress(activity, "Mohon tunggu", "Menghapus data...");
            ApiContainer.createFenteviaService().deleteUnitTemp(activity.prefs.getString("token", ""), file)
                    .enqueue(new UploadBaHoCallback(activity, position));
        }
    }

}
