/*
 * Opens the first attached file of a row: a PDF is passed to the Welneza activity's
 * openOrDownloadPdf, and any other file is shown in ImageViewBanner. Both paths use one URL formed
 * from the server file base, the "Welneza/" folder and the stored path.
 */
package app.welneza.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.welneza.activity.Welneza;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;

public class FirstDocumentClickListener implements View.OnClickListener {
    public final WelnezaAdapter adapter;
    public final ClsWelneza.ListWelneza welneza;

    public FirstDocumentClickListener(WelnezaAdapter adapter,
                                      ClsWelneza.ListWelneza welneza) {
        this.adapter = adapter;
        this.welneza = welneza;
    }

    @Override
    public void onClick(View view) {
        // PDFs are handled by the activity, other files are shown as an image
        String extension = ApiContainer.fileExtension(
                welneza.getDokumen().get(0).PATH_FILE);
        // fileExtension is compared with the dotted form ".pdf"; the cast below needs the
        // adapter's context to be a Welneza activity, or the tap throws.
        if (extension.equals(".pdf")) {
            ((Welneza) adapter.context).openOrDownloadPdf(
                    ServerConfig.fileBaseUrl
                            + "Welneza/"
                            + welneza.getDokumen().get(0).getPATH_FILE());
        } else {
            Intent intent = new Intent(adapter.context, ImageViewBanner.class);
            intent.putExtra("urls", ServerConfig.fileBaseUrl + "Welneza/" +
                    welneza.getDokumen().get(0).getPATH_FILE());
            // The viewer header is the stored path itself, not a separate title.
            intent.putExtra("header", welneza.getDokumen().get(0).getPATH_FILE());
            adapter.context.startActivity(intent);
        }
    }
}
