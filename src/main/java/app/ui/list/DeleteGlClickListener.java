/*
 * Handles the delete tap on a FatigueFollowUpAdapter row. At tap time it reads the NRP of the item
 * at the position captured when the listener was built and passes it to delGlOpr on the activity's
 * static instance.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FormListMappingGLFatigueCheckSubcont;

public class DeleteGlClickListener implements View.OnClickListener {

    public final FatigueFollowUpAdapter adapter;
    public final int position;

    public DeleteGlClickListener(FatigueFollowUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final String nrp = adapter.items.get(position).getNrp();
        FormListMappingGLFatigueCheckSubcont.instance.delGlOpr(nrp);
    }
}
