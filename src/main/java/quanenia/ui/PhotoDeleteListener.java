/*
 * Deletes one photo when its delete button is tapped: first the copy in the app's external
 * Pictures folder, then the copy under public Pictures at 1Acme/APDOL/. For modes 1 and 2 it also
 * removes that index from QuaneniaTransaksi's photoFiles, refreshes its photo adapter and calls
 * no_data_foto. Other modes only delete the files.
 */
package quanenia.ui;

import android.os.Environment;
import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import app.text.ViewUtils;

import java.io.File;

public class PhotoDeleteListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    /**
     * Index captured at bind time; notifyDataSetChanged rebinds every row, so after a removal each
     * row gets a listener with its new index.
     */
    public final int position;

    public PhotoDeleteListener(PhotoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    // Deletes the photo from app storage and public storage, then drops it from the list
    @Override
    public void onClick(View view) {
        String path2del= adapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath()+"/"+adapter.paths.get(position);
        StringBuilder builder = ViewUtils.deleteFileReturn(path2del);
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        String del=builder
            .append(File.separator).append("1Acme/APDOL/").append(adapter.paths.get(position)).toString();

        ViewUtils.deleteFile(del);

        if(adapter.mode==1){
            QuaneniaTransaksi.instance.photoFiles.remove(position);
            QuaneniaTransaksi.instance.photoAdapter.notifyDataSetChanged();
            QuaneniaTransaksi.instance.no_data_foto();
        }
        else if(adapter.mode==2){
            QuaneniaTransaksi.instance.photoFiles.remove(position);
            QuaneniaTransaksi.instance.photoAdapter.notifyDataSetChanged();
            QuaneniaTransaksi.instance.no_data_foto();
        }

    }
}
