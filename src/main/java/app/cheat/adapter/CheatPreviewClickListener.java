/*
 * Opens a full-screen popup of a crack photo on a primary click, loading it with Glide from
 * ApiUrls.fileBaseUrl plus "PreviewCheat/" plus the image name. The adapter passed in supplies the
 * context for the popup.
 */
package app.cheat.adapter;

import android.text.TextUtils;
import android.view.View;

import app.caroline.listener.ViewClickListener;
import app.net.insecure.ApiUrls;
import com.ceylonlabs.imageviewpopup.ImagePopup;

public class CheatPreviewClickListener implements ViewClickListener {
    public final String imageName;
    public final CrackInspectAdapter adapter;

    public CheatPreviewClickListener(CrackInspectAdapter adapter, String imageName) {
        this.adapter = adapter;
        this.imageName = imageName;
    }

    @Override
    public void onPrimaryClick(View v) {
        // With a null or empty image name the click does nothing.
        if (!TextUtils.isEmpty(imageName)) {
            ImagePopup dialog = new ImagePopup(adapter.context);
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(true);
            // The close icon is hidden, so tapping the image is the way to close the popup.
            dialog.setImageOnClickClose(true);
            dialog.initiatePopupWithGlide(ApiUrls.fileBaseUrl + "PreviewCheat/" + imageName);
            dialog.viewPopup();
        }
    }

    @Override
    public void onSecondaryClick(View v) {

    }
}
