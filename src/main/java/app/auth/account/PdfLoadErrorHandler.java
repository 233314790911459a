package app.auth.account;

import android.view.View;

import com.calnovik.onepama.helper.PdfViewActivity;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * A downloaded document that the PDF view cannot read: the progress view goes and the not-found
 * view, with its try-again button, shows instead.
 */
public class PdfLoadErrorHandler implements OnErrorListener {
    public final PdfViewActivity.DownloadPdfTask task;

    public PdfLoadErrorHandler(PdfViewActivity.DownloadPdfTask task) {
        this.task = task;
    }

    @Override
    public void onError(Throwable t) {
        PdfViewActivity activity = task.activity();
        activity.progressLayout.setVisibility(View.GONE);
        activity.notFoundLayout.setVisibility(View.VISIBLE);
    }
}
