/*
 * Handles the delete control of an evidence row. For an image it first deletes the local copy,
 * whose path is built from the Pictures directory, adapter.folderPath and the file name. It then
 * removes the entry at the bound position from the shared PelaporanCreate.instance, refreshes that
 * screen's evidenceAdapter and updates its evidence visibility, so PelaporanCreate.instance must
 * be set when a row is tapped.
 */
package app.reporting.adapter;

import android.os.Environment;
import android.view.View;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;

import app.text.ViewUtils;

public class EvidenceDeleteListener implements View.OnClickListener {
    public final EvidenceAdapter adapter;
    public final String extension;
    public final String fileName;
    public final int position;

    public EvidenceDeleteListener(EvidenceAdapter adapter, String extension, String fileName, int position) {
        this.adapter = adapter;
        this.extension = extension;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only image types are looked for on local storage; other types are just dropped from the
        // list.
        if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
            StringBuilder path = new StringBuilder(); ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
            path.append(adapter.folderPath);
            path.append(fileName);
            ViewUtils.deleteFile(path.toString());
        }
        PelaporanCreate.instance.photoPaths.remove(position);
        PelaporanCreate.instance.evidenceAdapter.notifyDataSetChanged();
        PelaporanCreate.instance.updateEvidenceVisibility();
    }
}
