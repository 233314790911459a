package app.ixvobex.listener;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

/**
 * Opens the full-screen preview for the backlog photo location.
 */
public class PhotoPreviewClickListener implements View.OnClickListener {
    private final IxvoBexOpenBacklogApproval approval;

    public PhotoPreviewClickListener(IxvoBexOpenBacklogApproval approval) {
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(approval, PreviewImage.class);
        intent.putExtra("urls", approval.backlog.getPhotoLocation());
        intent.putExtra("header", "Preview");
        approval.startActivity(intent);
    }
}
