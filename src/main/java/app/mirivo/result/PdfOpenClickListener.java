package app.mirivo.result;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the result at a row's position as a PDF in another app.
 */
public class PdfOpenClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public PdfOpenClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // The position is captured at bind time, so the list must not change without a rebind.
        browserIntent.setDataAndType(Uri.parse(adapter.items.get(position).getResult()), "application/pdf");
        // Nothing is opened if no app handles PDF for this URI.
        try {
            adapter.context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // No PDF viewer installed; leave the list as it is.
        }
    }
}
