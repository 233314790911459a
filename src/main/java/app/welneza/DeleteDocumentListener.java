/*
 * Deletes one document from a dialog button: it keeps the fragment and document id given at
 * construction and passes both to WelnezaPersonalFragment.deleteDocument on any click.
 */
package app.welneza;

import android.content.DialogInterface;

public class DeleteDocumentListener implements DialogInterface.OnClickListener {
    public final WelnezaPersonalFragment fragment;
    public final String docId;

    public DeleteDocumentListener(WelnezaPersonalFragment fragment, String docId) {
        this.fragment = fragment;
        this.docId = docId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WelnezaPersonalFragment.deleteDocument(fragment, docId);
    }
}
