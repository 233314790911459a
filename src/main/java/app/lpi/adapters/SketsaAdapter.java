/*
 * Lists uploaded sketch files by name and opens a file when its row is tapped. The full address is
 * the file name appended to a fixed upload base address. PDF files go to an external viewer
 * through an ACTION_VIEW intent, and other files open in a full-screen image viewer. Each row's
 * delete icon gets a DeleteSketsaClickListener built from this adapter and the row index. The icon
 * is hidden in "readonly" mode, but the row tap stays active in every mode.
 */
package app.lpi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;

import app.util.ApiContainer;
import app.auth.account.ImageViewerDialog;
import app.text.ViewUtils;

import java.util.List;

public class SketsaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsCreateLPI.ClsInsidenSketsa> items;
    public String mode;

    public SketsaAdapter(Context context, List<ClsCreateLPI.ClsInsidenSketsa> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SketsaAdapter.SketsaViewHolder kh = (SketsaAdapter.SketsaViewHolder) holder;
        kh.tvFile.setText(this.items.get(position).getFile_name());
        kh.imgDelete.setOnClickListener(new DeleteSketsaClickListener(this, position));
        // The lambda captures position and reads items only when tapped, so it uses whatever entry
        // sits at that index at click time.
        kh.lnrMaster.setOnClickListener(v -> {
            // The extension is taken from the stored file name, not from the full URL.
            String fileExt = ApiContainer.fileExtensionOrEmpty(this.items.get(position).getFile_name());
            // The match on ".pdf" ignores case, so an uppercase ".PDF" also opens in the PDF
            // viewer.
            if (fileExt.equalsIgnoreCase(".pdf")) {
                // This is the base address followed by the file name, so a name such as s1.pdf
                // ends the URL with s1.pdf.
                String url = ViewUtils.newBuilder("https://files.example/UploadLPI/").append(this.items.get(position).getFile_name()).toString();
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.parse(url), "application/pdf");
                // Grants the receiving app read access to the URI.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Unlike the viewer opened from the slider, this one sets no watermark.
                ImageViewerDialog imageViewerDialog = new ImageViewerDialog(context);
                imageViewerDialog.setBackgroundColor(Color.parseColor("#B3000000"));
                imageViewerDialog.setFullScreen(true);
                imageViewerDialog.setHideCloseIcon(true);
                imageViewerDialog.setImageOnClickClose(true);
                // Uses the same base address as the PDF branch, joined here by plain string
                // concatenation.
                imageViewerDialog.setImageUrl("https://files.example/UploadLPI/" + this.items.get(position).getFile_name());
                imageViewerDialog.open();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_sketsa, parent, false);
        return new SketsaAdapter.SketsaViewHolder(itemLayoutView);
    }

    public class SketsaViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFile;
        public ImageView imgDelete;
        public LinearLayout lnrMaster;

        public SketsaViewHolder(View itemView) {
            super(itemView);

            this.tvFile = itemView.findViewById(R.id.tv_file);
            this.imgDelete = itemView.findViewById(R.id.img_delete);
            // mode must be non-null. Only the delete icon is hidden; lnrMaster still receives its
            // tap listener on bind.
            if(mode.equals("readonly")){
                this.imgDelete.setVisibility(View.GONE);
            }
            this.lnrMaster = itemView.findViewById(R.id.lnr_master);
        }
    }
}
