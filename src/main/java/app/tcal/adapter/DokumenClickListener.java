/*
 * Click handler for one row of a TeknisiAdapter list that either opens the add-document screen or
 * shows the row's uploaded file. It keeps the adapter and a row position fixed at construction. At
 * click time it reads adapter.pageTitle and adapter.filteredList to pick the screen and build the
 * Intent.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;
import app.callbacks.ServerConfig;

public class DokumenClickListener implements View.OnClickListener {
    public final TeknisiAdapter adapter;
    public final int position;

    public DokumenClickListener(TeknisiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Exact, case-sensitive title match; this branch has no try block, so a failure here is
        // not turned into the toast below.
        if(adapter.pageTitle.equals("tambahdokumen")) {
            Intent intent = new Intent(adapter.context, TcalTambahDokumenDaftarTeknisi.class);
            intent.putExtra("pid",adapter.filteredList.get(position).getPID());
            adapter.context.startActivity(intent);
        }
        else
        {
            try
            {
                // The extension check below uses contains, so longer extensions also take the
                // viewer path: a FILE_DOWNLOAD of "Laporan.XLSX" lowercases to "laporan.xlsx",
                // which contains ".xls".
                Intent intent = new Intent(adapter.context.getApplicationContext(), WebViewActivity.class);
                // office documents are opened through the document viewer
                if(adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".doc") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".pdf") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".ppt") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".xls") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".odt") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".odp") ||
                        adapter.filteredList.get(position).getFILE_DOWNLOAD().toLowerCase().contains(".ods")){
                    intent.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl+ "https://files.example/" + "UploadFPT/" + adapter.filteredList.get(position).getFILE_DOWNLOAD());
                }
                else {
                    // Any other file, such as an image, gets fileBaseUrl + "UploadFPT/" + the
                    // stored name, with no viewer prefix.
                    intent.putExtra("urls", ServerConfig.ApiUrls.fileBaseUrl + "UploadFPT/" + adapter.filteredList.get(position).getFILE_DOWNLOAD());
                }
                adapter.context.startActivity(intent);
            }
            catch (Exception e)
            {
                // Any exception in the try block ends in this toast instead of a crash, such as a
                // null FILE_DOWNLOAD failing on toLowerCase or a failed startActivity.
                Toast.makeText(adapter.context, "Dokumen tidak dapat dibuka", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
