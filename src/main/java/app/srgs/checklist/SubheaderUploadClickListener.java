/*
 * Asks the host activity to open its photo sheet for one checklist entry, passing the entry's pid
 * and an empty second argument. Unlike ItemUploadClickListener, there is no preview branch here.
 */
package app.srgs.checklist;

import android.view.View;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class SubheaderUploadClickListener implements View.OnClickListener {
    public final SubheaderAdapter adapter;
    public final int position;

    public SubheaderUploadClickListener(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((FormPengisianIndexActivity) adapter.context).openPhotoSheet(
                adapter.items.get(position).getPid(), "");
    }
}
