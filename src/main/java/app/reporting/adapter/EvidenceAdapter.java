/*
 * Shows a list of evidence attachments given as URL strings, one row each with a file name, a
 * thumbnail or type icon, and a delete control. For each row the file name is cut from the URL,
 * and its extension decides how the row is drawn. Images are loaded with Glide from a local copy
 * under the public Pictures directory plus folderPath when that file exists, and from the URL
 * itself otherwise. Pdf and other types get a fixed icon. Clicks go to EvidenceDeleteListener and
 * EvidenceOpenListener, which read folderPath, urls and context back from this adapter and may
 * write filePath.
 */
package app.reporting.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import com.bumptech.glide.Glide;

import app.text.ViewUtils;

import java.io.File;
import java.util.List;

public class EvidenceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Joined between the public Pictures directory and the file name to find a local copy; both
     * listeners build the same path from it, so all three places must agree.
     */
    public String folderPath = "/ExampleApp/Simple/";
    public List<String> urls;
    /**
     * Mode 2 takes the file name after the last '=' and hides the delete control; any other value
     * takes it after the last '/' and shows the control.
     */
    public int urlMode;
    /**
     * Holds only the absolute path of the most recently found local image, set here during binding
     * or by EvidenceOpenListener, not a value per row.
     */
    public String filePath;

    public EvidenceAdapter(Context context, List<String> urls, int urlMode) {
        this.urls = urls;
        this.context = context;
        this.urlMode = urlMode;
    }

    public class EvidenceViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView icon;
        public TextView fileName;
        public RelativeLayout master;
        public RelativeLayout delete;

        public EvidenceViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            icon = itemView.findViewById(R.id.img_icon);
            fileName = itemView.findViewById(R.id.tv_file_name);
            master = itemView.findViewById(R.id.rlt_master);
            delete = itemView.findViewById(R.id.rlt_hapus);
        }
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EvidenceViewHolder evidenceHolder = (EvidenceViewHolder) holder;

        // In mode 2 a URL ending in "?file=a.jpg" gives "a.jpg"; otherwise ".../docs/b.pdf" gives
        // "b.pdf". With no separator, lastIndexOf returns -1 and the whole string is kept.
        String fileName = urlMode == 2
                ? urls.get(position).substring(urls.get(position).lastIndexOf('=') + 1)
                : urls.get(position).substring(urls.get(position).lastIndexOf('/') + 1);
        evidenceHolder.delete.setVisibility(urlMode == 2 ? View.GONE : View.VISIBLE);
        evidenceHolder.fileName.setText(fileName);

        // Lower-casing lets "PNG" match too; a name without a dot yields the whole name as its
        // extension, which falls through to the generic icon.
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
            // Holders are recycled, so a row reused from a pdf entry would keep the pdf icon
            // without this reset.
            evidenceHolder.icon.setImageDrawable(null);
            StringBuilder builder = new StringBuilder(); ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
            String path = ViewUtils.appendTwo(builder, folderPath, fileName);
            File file = new File(path);
            if (file.exists()) {
                filePath = file.getAbsolutePath();
                Glide.with(context).load(file).into(evidenceHolder.thumbnail);
            } else {
                Glide.with(context)
                        .load(urls.get(position))
                        .into(evidenceHolder.thumbnail);
            }
        } else if (extension.equals("pdf")) {
            // Clearing cancels any Glide load still pending for this holder, so a recycled row
            // does not later show an earlier row's image.
            Glide.with(context).clear(evidenceHolder.thumbnail);
            evidenceHolder.icon.setImageResource(R.drawable.ic_file_pdf);
        } else {
            Glide.with(context).clear(evidenceHolder.thumbnail);
            evidenceHolder.icon.setImageResource(R.drawable.ic_share_file);
        }

        // Both listeners are rebuilt on every bind with this row's extension, name and position.
        evidenceHolder.delete.setOnClickListener(new EvidenceDeleteListener(this, extension, fileName, position));
        evidenceHolder.master.setOnClickListener(new EvidenceOpenListener(this, extension, fileName, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_evidences, parent, false);
        return new EvidenceViewHolder(v);
    }
}
