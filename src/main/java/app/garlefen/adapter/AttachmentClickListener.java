package app.garlefen.adapter;

import android.view.View;

import com.calnovik.general.model.ClsGarlefen;

import garlefen.listener.BaseListener;
import app.garlefen.fragment.GarlefenDetailFragment;

/**
 * Click handler for one attachment row; it keeps the bind-time position and reads the adapter's
 * list on click.
 */
public class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter adapter;
    public final int position;

    public AttachmentClickListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast below requires the adapter's listener to be a GarlefenDetailFragment.ItemListener, or
        // the click throws ClassCastException.
        BaseListener menuListener = adapter.listener;
        ClsGarlefen.ClsAttachment item = adapter.attachments.get(position);
        // The detail screen's listener builds the file url and opens the attachment
        ((GarlefenDetailFragment.ItemListener) menuListener).onItemKmClick(item);
    }
}
