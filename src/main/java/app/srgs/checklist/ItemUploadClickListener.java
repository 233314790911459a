/*
 * Handles the upload button of one checklist row, either opening PreviewImage for an answer
 * already stored or asking the host activity to open its photo sheet for that row.
 */
package app.srgs.checklist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.onepama.PreviewImage;

public class ItemUploadClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    public ItemUploadClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An existing answer is shown as an image preview; otherwise an upload is started
        if (!adapter.items.get(position).getJawaban().isEmpty()) {
            Activity activity = (FormPengisianIndexActivity) adapter.context;
            String jawaban = adapter.items.get(position).getJawaban();
            String pidItem = adapter.items.get(position).getpid_item();
            // The stored answer goes in the "urls" extra and the row's pid_item in "header"; an
            // empty answer takes the else branch and calls openPhotoSheet with pid_item and
            // pid_index_detail instead.
            Intent intent = new Intent(activity, PreviewImage.class);
            intent.putExtra("urls", jawaban);
            intent.putExtra("header", pidItem);
            activity.startActivity(intent);
        } else {
            ((FormPengisianIndexActivity) adapter.context).openPhotoSheet(
                    adapter.items.get(position).getpid_item(),
                    adapter.items.get(position).getPid_index_detail());
        }
    }
}
