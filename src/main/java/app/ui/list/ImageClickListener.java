/*
 * Forwards a tap on an image row to the ImPageListener given at construction, passing the
 * ClsImPageSutu item bound to that row; the adapter argument is not kept.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsImPageSutu;

public class ImageClickListener implements View.OnClickListener {
    public final ImPageAdapter.ImPageListener callback;
    public final ClsImPageSutu item;

    public ImageClickListener(ImPageAdapter adapter, ImPageAdapter.ImPageListener listener, ClsImPageSutu item) {
        this.callback = listener;
        this.item = item;
    }

    @Override public void onClick(View view) {
        callback.onItemClick(item);
    }
}
