/*
 * Deletes one evidence photo: first file cleanup through ViewUtils, then removal of its entries
 * from DeklarasiEvidence's lists through that screen's static instance, followed by a list
 * refresh.
 */
package app.zalvevia.adapter;

import android.os.Environment;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiEvidence;

import app.text.ViewUtils;

import java.io.File;

public class PhotoDeleteListener implements View.OnClickListener {

    public final EvidencePhotoAdapter adapter;
    public final String fileName;
    public final int position;

    public PhotoDeleteListener(EvidencePhotoAdapter _adapter, String _fileName, int _position) {
        adapter = _adapter;
        fileName = _fileName;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // The app-specific pictures path is given to ViewUtils.deleteFileReturn. The builder it
        // returns becomes the base of the shared-folder path passed to ViewUtils.deleteFile.
        StringBuilder builder = ViewUtils.deleteFileReturn(adapter.context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        ViewUtils.deleteFile(builder.append(File.separator)
                .append("1Contoso/SuratTugas/").append(fileName).toString());

        // photoPaths and list_path are both removed at the same index, so they must stay aligned
        // entry for entry.
        DeklarasiEvidence.instance.photoPaths.remove(position);

        DeklarasiEvidence.instance.list_path.remove(position);
        DeklarasiEvidence.instance.evidencePhotoAdapter.notifyDataSetChanged();

        // no_data_foto runs only after the adapter refresh.
        DeklarasiEvidence.instance.no_data_foto();
    }
}
