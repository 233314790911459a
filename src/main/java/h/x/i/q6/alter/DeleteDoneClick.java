/*
 * Ok handler for DeleteUnitCallback's success dialog. It calls PreviewAlterLV.refresh, then
 * loadAlterList, so the list is reloaded after a delete.
 */
package h.x.i.q6.alter;

import android.view.View;

import com.calnovik.general.mtbu.alter.activity.PreviewAlterLV;

public class DeleteDoneClick implements View.OnClickListener {
    public final PreviewAlterLV preview;

    public DeleteDoneClick(PreviewAlterLV preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        PreviewAlterLV.refresh(preview);
        preview.loadAlterList();
    }
}
