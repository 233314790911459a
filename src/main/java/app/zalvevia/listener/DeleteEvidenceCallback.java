/*
 * Handles the server reply to deleting an evidence entry in the Deklarasi activity. On a
 * successful response whose body has status true, it removes the entry at position from
 * evidenceList and refreshes evidenceAdapter. It then deletes local image files named after each
 * stored path of the evidence, calls no_data_foto and shows the remarks. A network failure or an
 * unsuccessful response shows a connection message, and these paths each dismiss the progress
 * dialog.
 */
package app.zalvevia.listener;

import android.app.ProgressDialog;
import android.os.Environment;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidencePath;
import com.calnovik.general.model.ReturnValue;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletion behavior listener for {@link Deklarasi} activity.
 */
public class DeleteEvidenceCallback implements Callback<ReturnValue> {

    private final Deklarasi deklarasi;

    /**
     * Index into evidenceList captured at request time; removal is by index, so the list must not
     * have shifted before the reply arrives.
     */
    private final int position;

    /**
     * Supplies the stored paths whose local files are removed once the server confirms the
     * deletion.
     */
    private final ClsDeklarasiEvidence evidence;

    private final ProgressDialog dialog;

    public DeleteEvidenceCallback(final Deklarasi deklarasi, final int position, final ClsDeklarasiEvidence evidence,
                                  final ProgressDialog dialog) {
        this.deklarasi = deklarasi;
        this.position = position;
        this.evidence = evidence;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(final Call<ReturnValue> call, final Throwable t) {
        new SnackbarHelper(deklarasi, "Please check your internet connection", "merah");
        dialog.dismiss();
    }

    @Override
    public void onResponse(final Call<ReturnValue> call, final Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            final ReturnValue value = response.body();

            if (value.isStatus()) {
                deklarasi.evidenceList.remove(position);
                deklarasi.evidenceAdapter.notifyDataSetChanged();

                //Delete all the list_path
                for (int i = 0; i < evidence.getList_path().size(); i++) {
                    final String fileName = ViewUtils.substringAfterLast(evidence.getList_path().get(i).getPATH(), 47, 1);
                    final String subFolder = "1Apps/SuratTugas/";

                    StringBuilder path = ViewUtils.deleteFileReturn(deklarasi.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
                    final String filePath = ViewUtils.appendThree(path, File.separator, subFolder, fileName);

                    final File fileToDelete = new File(filePath);
                    // The boolean result is ignored, so a file that is already gone neither stops
                    // the loop nor changes the message shown.
                    fileToDelete.delete();
                }

                // Runs after the list update so the no-photo state reflects the shortened list.
                deklarasi.no_data_foto();

                new SnackbarHelper(deklarasi, value.getRemarks(), "hijau");
            } else {
                new SnackbarHelper(deklarasi, value.getRemarks(), "merah");
            }

            dialog.dismiss();
        } else {
            //Something went wrong
            new SnackbarHelper(deklarasi, "Please check your internet connection", "merah");
            dialog.dismiss();
        }
    }
}
