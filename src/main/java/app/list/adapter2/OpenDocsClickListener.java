/*
 * Opens WebViewActivity on the report page for a tapped ObservasiPrintAdapter row, passing a title
 * extra and the page address as "urls".
 */
package app.list.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.WebViewActivity;

import app.text.ViewUtils;
import app.callbacks.ServerConfig;

public class OpenDocsClickListener implements View.OnClickListener {
    // Reference
    public final ObservasiPrintAdapter adapter;

    // final value
    public final int position;

    public OpenDocsClickListener(ObservasiPrintAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);

        // Puts the header extra and returns the builder for the report URL
        StringBuilder sb = ViewUtils.putExtraReturnBuilder(intent, "header", "Review Hasil Observasi");
        // The address is reportUrl, then the dashboard path, then the row's pid. For example, pid
        // 42 gives reportUrl + "DashboardDocs/Index?pidtrans=42".
        sb.append(ServerConfig.reportUrl);
        sb.append("DashboardDocs/Index?pidtrans=");
        // Read from items at click time, so the position must still be valid in the current,
        // possibly filtered list.
        sb.append(adapter.items.get(position).getPid());

        intent.putExtra("urls", sb.toString());
        adapter.context.startActivity(intent);
    }
}
