/*
 * Binds a RecyclerView checklist of documents. Each row shows the document name, a checkbox and a
 * preview button. For each bind it loads the stored tbl_fr_ia_09 answers for the item's pid
 * through Sugar ORM. It then gives them, together with a new unsaved row, to the checkbox listener
 * and restores the saved checked state. Preview clicks go to PreviewClickListener with this
 * adapter and the row position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09_isian;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter {
    public final List<ClsGet_fria_09_isian> items;
    public final String pid;
    public final Context context;
    /**
     * 2 hides the checkbox; other values leave it as the layout sets it.
     */
    public final int mode;
    public SecurePreferences prefs;

    public DocumentAdapter(Context context, List<ClsGet_fria_09_isian> items, int mode, String pid) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.pid = pid;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        prefs = new SecurePreferences(context);
        viewHolder.documentText.setText(items.get(position).getDokumen());

        tbl_fr_ia_09 row = new tbl_fr_ia_09();
        // Runs a local database query on every bind, matched only on the item's pid.
        List<tbl_fr_ia_09> previousAnswer = SugarRecord.find(tbl_fr_ia_09.class, "pid = ?", items.get(position).getPid());

        // Detaching the listener before the reset keeps a recycled checkbox from reporting the
        // unchecking to the previous item's listener.
        viewHolder.documentCheck.setOnCheckedChangeListener(null);
        viewHolder.documentCheck.setChecked(false);
        viewHolder.documentCheck.setOnCheckedChangeListener(new ApprovalTaskAdapter(this, previousAnswer, row, viewHolder));

        if(mode == 2) viewHolder.documentCheck.setVisibility(View.GONE);

        // A null or empty path hides the preview button, so PreviewClickListener is only reached
        // for rows that have a path.
        if(items.get(position).getPath() == null || (items.get(position).getPath()).length() < 1) {
            viewHolder.previewButton.setVisibility(View.GONE);
        } else {
            viewHolder.previewButton.setVisibility(View.VISIBLE);
        }
        viewHolder.previewButton.setOnClickListener(new PreviewClickListener(this, position));

        // This runs after the new listener is attached, so restoring a stored true state fires
        // that listener.
        if (previousAnswer.size() != 0)
            viewHolder.documentCheck.setChecked(previousAnswer.get(0).isCekDokumen());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_fria_09_isian, parent, false);
        return new DocumentViewHolder(view);
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public TextView documentText;
        public CheckBox documentCheck;
        public ImageButton previewButton;

        public DocumentViewHolder(View view) {
            super(view);

            documentText = view.findViewById(R.id.tv_dokumen);
            documentCheck = view.findViewById(R.id.cb_dokumen);
            previewButton = view.findViewById(R.id.btn_preview);
        }
    }
}
