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
public class PdfClickListener implements View.OnClickListener {

    public final DivisionPolicyAdapter adapter;
    public final int position;

    /**
     * A constructor to initialize pdf click listener.
     * <p>
     * Place the callback from the invoker to this listener.
     *
     * @param adapter  The invoker source.
     * @param position The item position (pdf).
     */
    public PdfClickListener(DivisionPolicyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int position = this.position;
        DivisionPolicyAdapter adapter = this.adapter;
        // The position is fixed when the listener is built, so if the list shrinks before the
        // click this get can throw IndexOutOfBoundsException.
        String urlPdfFiles = adapter.policies.get(position).getAttachment();

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(Uri.parse(urlPdfFiles), "application/pdf");
        // Read permission is granted so a viewer can open content URIs; plain web URLs just pass
        // through.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With no app registered for application/pdf, startActivity throws, so the user sees a
        // toast instead of a crash.
        try {
            adapter.context.startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Aplikasi PDF tidak ditemukan",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
