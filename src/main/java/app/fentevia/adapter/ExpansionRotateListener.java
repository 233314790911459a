/*
 * Turns a file row's arrow as its expandable panel animates, mapping the expansion fraction v to v
 * * 180 degrees, so a half-open panel gives 90 and a fully open one 180.
 */
package app.fentevia.adapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpansionRotateListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final FileUploadAdapter.FileViewHolder holder;

    public ExpansionRotateListener(FileUploadAdapter adapter, FileUploadAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float v, int i) {
        holder.arrowIcon.setRotation(v * 180);
    }

}
