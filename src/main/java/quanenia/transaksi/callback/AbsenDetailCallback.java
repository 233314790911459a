/*
 * Retrofit callback that fills the VaksinApprove detail screen with one attendance record and
 * wires its attachment row to a preview. A successful response copies the record's fields into the
 * activity's text views and reformats the date. It also sets a click listener that opens the
 * evidence file, then swaps the progress layout for the master layout. Unsuccessful responses and
 * network failures swap progress for the failed-connection layout instead. The attachment row's
 * visibility follows whatever text ends up in the file-name view.
 */
package quanenia.transaksi.callback;

import android.content.Intent;
import android.view.View;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;
import com.calnovik.general.brcb.quanenia.model.ClsAproveDetailAbsen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenDetailCallback implements Callback<ClsAproveDetailAbsen> {
    private final VaksinApprove approve;

    public AbsenDetailCallback(VaksinApprove approve) {
        this.approve = approve;
    }

    @Override
    public void onResponse(Call<ClsAproveDetailAbsen> call, Response<ClsAproveDetailAbsen> response) {
        // A non-2xx response ends here, so the master layout stays hidden and none of the detail
        // views are filled.
        if (!response.isSuccessful()) {
            approve.failedConnectLayout.setVisibility(View.VISIBLE);
            approve.progressLayout.setVisibility(View.GONE);

            return;
        }
        ClsAproveDetailAbsen absen = response.body();
        // Any exception while reading or showing the fields, including one from a null body, is
        // only logged; the code after the catch still reveals the master layout with whatever was
        // set before the exception.
        try {
            String nik = absen.getNrp();
            String name = response.body().getNama();
            String departmentName = response.body().getDepartemen();
            String tanggal = response.body().getMasuk();
            String time = response.body().getKeluar();
            String evident = response.body().getEvidence();

            approve.nrpView.setText(nik);
            approve.nameView.setText(name);
            // The record's date field is reparsed from the yyyyMMdd pattern into yyyy-MM-dd for
            // display, while the in and out views show getMasuk and getKeluar unchanged.
            approve.dateView.setText(DateFormatter.convertDate("yyyyMMdd", "yyyy-MM-dd", absen.getTanggal_other()));
            approve.departmentView.setText(departmentName);
            approve.inView.setText(tanggal);
            approve.outView.setText(time);
            approve.fileNameView.setText(evident);

            approve.attachmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is built at click time from the file base URL, the BRCB folder and
                    // the evidence name of the record captured when this listener was set.
                    final String fileUrls = ApiUrls.fileBaseUrl + "BRCB/" + absen.getEvidence();
                    String ekstensi = DateFormatter.getExtension(absen.getEvidence());

                    // Only an extension exactly equal to pdf goes to the web view, wrapped in the
                    // documents viewer URL under the urls extra; String.equals is case-sensitive.
                    if (ekstensi.equals("pdf")) {
                        Intent intent = new Intent(approve, WebViewActivity.class);
                        ViewUtils.appendToIntent(new StringBuilder(), ApiUrls.docsViewerUrl, fileUrls, intent, "urls");
                        intent.putExtra("header", "Preview");
                        approve.startActivity(intent);
                    } else {
                        // every non-pdf attachment is opened in the image viewer
                        ekstensi.equals("image");
                        Intent intent = new Intent(approve, ImageViewBanner.class);
                        intent.putExtra("urls", fileUrls);
                        intent.putExtra("header", "Preview");
                        approve.startActivity(intent);
                    }
                }
            });
        } catch (Exception ex) {
            ViewUtils.logDebugException(ex, "error");
        }

        approve.progressLayout.setVisibility(View.GONE);
        approve.masterLayout.setVisibility(View.VISIBLE);

        // Runs after the try, so if an exception stopped filling before the file name was set, the
        // row's visibility follows the file-name view's earlier text.
        if (ViewUtils.isTextEmpty(approve.fileNameView)){
            approve.attachmentLayout.setVisibility(View.GONE);
        }else {
            approve.attachmentLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(Call<ClsAproveDetailAbsen> call, Throwable t) {
        approve.failedConnectLayout.setVisibility(View.VISIBLE);
        approve.progressLayout.setVisibility(View.GONE);
    }
}
