/*
 * Opens the second attached file of a row in the same way as the first-file listener but from list
 * index 1: a PDF goes to the Welneza activity's openOrDownloadPdf, any other file to
 * ImageViewBanner.
 */
package app.welneza.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.welneza.activity.Welneza;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;

public class SecondDocumentClickListener implements View.OnClickListener {
    public final WelnezaAdapter adapter;
    public final ClsWelneza.ListWelneza welneza;

    public SecondDocumentClickListener(WelnezaAdapter adapter,
                                       ClsWelneza.ListWelneza welneza) {
        this.adapter = adapter;
        this.welneza = welneza;
    }

    @Override
    public void onClick(View v) {
        // Reading index 1 needs at least two documents; WelnezaAdapter sets this listener on the
        // second file row, which it shows only when there are exactly two.
        String extension = ApiContainer.fileExtension(
                welneza.getDokumen().get(1).PATH_FILE);
        if (extension.equals(".pdf")) {
            ((Welneza) adapter.context).openOrDownloadPdf(
                    ServerConfig.fileBaseUrl
                            + "Welneza/"
                            + welneza.getDokumen().get(1).getPATH_FILE());
        } else {
            // The URL is built from the same base and "Welneza/" folder as the first document.
            Intent intent = new Intent(adapter.context, ImageViewBanner.class);
            intent.putExtra("urls", ServerConfig.fileBaseUrl + "Welneza/" +
                    welneza.getDokumen().get(1).getPATH_FILE());
            // The header is the stored path of the second file.
            intent.putExtra("header", welneza.getDokumen().get(1).getPATH_FILE());
            adapter.context.startActivity(intent);
        }
    }
}
