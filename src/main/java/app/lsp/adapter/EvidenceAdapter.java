/*
 * Binds a RecyclerView list of evidence entries, each showing a label and path with delete and
 * preview buttons. Delete clicks go to ActionHandler and preview clicks to
 * EvidencePreviewListener. Both receive the holder, so they can look up the row at click time.
 * DeleteEvidenceCallback later removes the item from the items list and hides the progress bar
 * tinted here.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsAssesment3_Evidence;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class EvidenceAdapter extends RecyclerView.Adapter {
    public List<ClsAssesment3_Evidence> items;
    public String text;
    /**
     * 1 hides the delete button; any other value shows it.
     */
    public int readOnlyMode;
    public Context context;
    public SecurePreferences prefs;

    public EvidenceAdapter(Context context, List<ClsAssesment3_Evidence> items, int mode, int readOnlyMode) {
        this.items = items;
        this.context = context;
        this.readOnlyMode = readOnlyMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position_item) {
        EvidenceViewHolder viewHolder = (EvidenceViewHolder) holder;

        // Label and path are read by the holder's adapter position rather than the bind argument.
        viewHolder.labelText.setText(items.get(viewHolder.getAdapterPosition()).getLabel());
        viewHolder.pathText.setText(items.get(viewHolder.getAdapterPosition()).getPath());

        // New listeners are attached on every bind, replacing those of the holder's previous item.
        viewHolder.deleteButton.setOnClickListener(new ActionHandler(this, viewHolder));
        viewHolder.previewButton.setOnClickListener(new EvidencePreviewListener(this, viewHolder));

        // Colors the indeterminate delete spinner with the rejected color.
        viewHolder.deleteProgress.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(com.calnovik.onepama.R.color.rejected), PorterDuff.Mode.SRC_IN);

        // Both branches set visibility because recycled holders keep the state of their last bind.
        if(readOnlyMode == 1) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_assesment3_evidence, parent, false);
        return new EvidenceViewHolder(view);
    }

    public class EvidenceViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public TextView pathText;
        public ImageButton deleteButton;
        public ImageButton previewButton;
        public ProgressBar deleteProgress;

        public EvidenceViewHolder(View view) {
            super(view);

            labelText = view.findViewById(R.id.tv_label);
            pathText = view.findViewById(R.id.tv_path);
            deleteButton = view.findViewById(R.id.btn_hapus);
            previewButton = view.findViewById(R.id.btn_preview);
            deleteProgress = view.findViewById(R.id.progress_bar_delete);
        }
    }
}
