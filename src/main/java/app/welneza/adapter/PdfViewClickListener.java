package app.welneza.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.helper.PdfViewActivity;

/**
 * Opens the row's PDF (the same URL the download button fetches) in the app's PDF viewer.
 */
public class PdfViewClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final String url;

    public PdfViewClickListener(PdfListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PdfViewActivity.class);
        intent.putExtra("urls", url);
        intent.putExtra("header", "Preview PDF");
        adapter.context.startActivity(intent);
    }
}
