/*
 * Click listener that forwards a tap on a page list row to the adapter's callback, passing only
 * the tapped view.
 */
package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.model.ClsPage;

public class PageItemClickListener implements View.OnClickListener {

    public final PageListAdapter.PageCallback callback;
    public final ClsPage page;

    public PageItemClickListener(PageListAdapter adapter, PageListAdapter.PageCallback callback, ClsPage page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The callback must be non-null; the adapter passes its own callback field.
        callback.openPageListClick(v);
    }
}
