/*
 * Binds a list of PDF items to rv_list_pdf rows, each showing three description texts with a
 * download and a view button. Binding derives a local file name from the descriptions, then
 * attaches a DownloadClickListener and a PdfViewClickListener carrying the item's URL; the
 * listeners reach back to this adapter for its context.
 */
package app.welneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.welneza.model.ClsListItemPdf;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class PdfListAdapter extends
        RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsListItemPdf> pdfList;

    public PdfListAdapter(Context context, List<ClsListItemPdf> listItemPdfList) {
        this.context = context;
        this.pdfList = listItemPdfList;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // The row is inflated without attaching it to the parent, since RecyclerView adds the row
        // itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_pdf, parent, false);
        return new PdfViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                 int position) {

        PdfViewHolder pdfItem = ((PdfViewHolder) holder);
        ClsListItemPdf listItem = pdfList.get(position);
        String urlToDownloadPdf = listItem.getUrl();
        // Spaces in the first description, and commas and spaces in the third, each become one
        // underscore, with one more underscore joining them; "Annual Report" and "Q1, North" give
        // Annual_Report_Q1__North.pdf.
        String fileName = listItem.getDescription_1().replace(" ", "_") +
                "_" +
                listItem.getDescription_3().replace(",", "_").replace(" ", "_") +
                ".pdf";

        pdfItem.tvDeskripsi1.setText(listItem.getDescription_1());
        pdfItem.tvDeskripsi2.setText(listItem.getDescription_2());
        pdfItem.tvDeskripsi3.setText(listItem.getDescription_3());

        // New listeners are set on every bind so a recycled holder never keeps an earlier item's
        // URL or file name.
        pdfItem.btnDownload.setOnClickListener(
                new DownloadClickListener(this, pdfItem, urlToDownloadPdf, fileName));
        pdfItem.btnView.setOnClickListener(
                new PdfViewClickListener(this, urlToDownloadPdf));
    }

    /**
     * Looks up the row's views once, when the row is inflated.
     */
    public class PdfViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView tvDeskripsi1;
        public TextView tvDeskripsi2;
        public TextView tvDeskripsi3;
        public Button btnDownload;
        public Button btnView;

        public PdfViewHolder(View view) {
            super(view);
            tvDeskripsi1 = view.findViewById(R.id.tv_deskripsi_1);
            tvDeskripsi2 = view.findViewById(R.id.tv_deskripsi_2);
            tvDeskripsi3 = view.findViewById(R.id.tv_deskripsi_3);
            btnDownload = view.findViewById(R.id.btn_download);
            btnView = view.findViewById(R.id.btn_view);
        }
    }
}
