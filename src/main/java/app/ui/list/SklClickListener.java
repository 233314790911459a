/*
 * Forwards a tap to SklItemListener.onSklItemClickListener with the page captured at construction,
 * then logs the page's getAkhir() value at debug level under the tag "Berhasil". The log call
 * invokes toString() on that value, so a null getAkhir() throws after the listener has already
 * run.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsImPageSKL;

public class SklClickListener implements View.OnClickListener
{
    public final SklAdapter.SklItemListener listener;
    public final ClsImPageSKL               page;

    public SklClickListener(final SklAdapter adapter, final SklAdapter.SklItemListener listener, ClsImPageSKL page)
    {
        this.listener = listener;
        this.page     = page;
    }

    @Override
    public void onClick(View v)
    {
        listener.onSklItemClickListener(this.page);
        Log.d("Berhasil", this.page.getAkhir().toString());
    }
}
