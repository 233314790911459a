/*
 * Opens or closes a file row's note panel when the row is tapped, but only when that item has a
 * non-empty site note.
 */
package app.fentevia.adapter;

import android.text.TextUtils;
import android.view.View;

public class FileToggleClickListener implements View.OnClickListener {

    public final FileUploadAdapter adapter;
    public final int position;
    public final FileUploadAdapter.FileViewHolder holder;

    public FileToggleClickListener(FileUploadAdapter adapter, int position, FileUploadAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so rows with no note ignore taps, which
        // matches the adapter hiding their arrow.
        if (!TextUtils.isEmpty(adapter.items.get(position).getSite_note())) {
            // Collapses when isExpanded() reports true, otherwise expands with animation.
            if (holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.collapse();
            } else holder.expandableLayout.setExpanded(true, true);
        }
    }

}
