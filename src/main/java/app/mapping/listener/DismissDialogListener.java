/*
 * Closes the popup window that DetailMappingGlLoader stores in popupWindow; that field must hold a
 * popup before this listener is clicked.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

public class DismissDialogListener implements View.OnClickListener {
    public final DetailMappingGlLoader loader;

    public DismissDialogListener(DetailMappingGlLoader loader){
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        loader.popupWindow.dismiss();
    }
}
