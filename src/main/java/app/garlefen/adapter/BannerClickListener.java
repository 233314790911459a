/*
 * Opens the ImageViewBanner screen for one banner. The single url goes in the "urls" extra and
 * "Preview" in the "header" extra, and the screen is started from the adapter's stored context.
 */
package app.garlefen.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;

public class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final String url;

    public BannerClickListener(BannerAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewBanner.class);
        intent.putExtra("urls", url);
        intent.putExtra("header", "Preview");

        adapter.context.startActivity(intent);
    }
}
