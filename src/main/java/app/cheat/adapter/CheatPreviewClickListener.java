package app.cheat.adapter;

import android.text.TextUtils;
import android.view.View;

import app.caroline.listener.ViewClickListener;
import app.net.insecure.ApiUrls;
import app.auth.account.ImageViewerDialog;

public class CheatPreviewClickListener implements ViewClickListener {
    public final String imageName;
    public final CrackInspectAdapter adapter;

    public CheatPreviewClickListener(CrackInspectAdapter adapter, String imageName) {
        this.adapter = adapter;
        this.imageName = imageName;
    }

    @Override
    public void onPrimaryClick(View v) {
        if (!TextUtils.isEmpty(imageName)) {
            ImageViewerDialog dialog = new ImageViewerDialog(adapter.context);
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(true);
            dialog.setImageOnClickClose(true);
            dialog.setImageUrl(ApiUrls.fileBaseUrl + "PreviewCheat/" + imageName);
            dialog.display();
        }
    }

    @Override
    public void onSecondaryClick(View v) {

    }
}
