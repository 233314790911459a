package division.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * PDF click listener implementation.
 * <p>
 * PDF yang diklik, show it using PDF viewer (external application).
 */
public class PmLetterClickListener implements View.OnClickListener {

    public final PmLetterAdapter adapter;
    public final int position;

    /**
     * A constructor to initialize pdf click listener.
     * <p>
     * Place the callback from the invoker to this listener.
     *
     * @param adapter  The invoker source.
     * @param position The item position (pdf).
     */
    public PmLetterClickListener(PmLetterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at click time by the position saved at bind time, so removing
        // items without a rebind can open the wrong letter or go out of range.
        String urlPdfFiles = adapter.letters.get(this.position).getAttachment();

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(Uri.parse(urlPdfFiles), "application/pdf");
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // The adapter's context starts the viewer; a non-activity context would need
            // FLAG_ACTIVITY_NEW_TASK.
            adapter.context.startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Aplikasi PDF tidak ditemukan",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
