/*
 * Removes the visitor at the stored position from the static ZalveViaCreate instance's
 * visitorList, then calls refreshVisitors; the adapter argument is not kept.
 */
package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

public class RemoveVisitorListener implements View.OnClickListener {

    public final int position;

    public RemoveVisitorListener(VisitorAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Removing shifts later visitors down one index.
        ZalveViaCreate.instance.visitorList.remove(position);
        ZalveViaCreate.instance.refreshVisitors();
    }
}
