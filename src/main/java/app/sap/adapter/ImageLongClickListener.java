package app.sap.adapter;

import android.graphics.Color;
import android.view.View;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;

import app.auth.account.DateFormatter;
import app.ui.util.ImageDialog;
import app.text.ViewUtils;

import java.io.File;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final ImageAdapter adapter;
    public final tbl_sap_image image;

    public ImageLongClickListener(ImageAdapter adapter, tbl_sap_image image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!ViewUtils.imagePathEquals(image, "")) {
            ImageDialog dialog = new ImageDialog(adapter.context);
            dialog.setBackgroundColor(Color.parseColor(""));
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(true);
            dialog.setImageOnClickClose(true);

            if (image.getKATEGORI().equals("Before") || image.getKATEGORI().equals("After")) {
                String file = DateFormatter.getImageDirectory() + File.separator + image.getPATH_IMAGE();
                dialog.loadFile(file);
            } else {
                final String url = ServiceSAP.urlFoto + image.getPATH_IMAGE() + "?token=" +
                        adapter.preferences.getString("token");
                dialog.loadUrl(url);
            }

            dialog.show();
        }

        return false;
    }
}
