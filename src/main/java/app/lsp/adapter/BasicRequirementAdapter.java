/*
 * Binds a RecyclerView list of basic competency requirements, each row showing a 1-based number,
 * the requirement text, an upload area and the stored file path. The mode chosen at construction
 * decides whether a row shows the evidence field or a file-type icon. Each bind attaches an upload
 * click listener and an icon click listener that both carry this adapter and the row position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsSyaratKompetensi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class BasicRequirementAdapter extends RecyclerView.Adapter {
    public List<ClsSyaratKompetensi> items;
    public Context context;
    public SecurePreferences prefs;
    /**
     * 0 shows the evidence field and hides the file-type icon; any other value hides the evidence
     * layout and picks the icon from the item's extension.
     */
    public int mode;
    public int typeCode;


    public BasicRequirementAdapter(Context context, List<ClsSyaratKompetensi> items, int typeCode, int mode) {
        this.items = items;
        this.context = context;
        this.typeCode = typeCode;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BasicRequirementViewHolder requirementViewHolder = (BasicRequirementViewHolder) holder;
        prefs = new SecurePreferences(context);

        // The upload icon is tinted with the text3 color using SRC_IN, so only its shape keeps the
        // drawable's alpha.
        Drawable fileDraw = context.getResources().getDrawable(R.drawable.ic_file_upload);
        fileDraw.setColorFilter(context.getResources().getColor(com.calnovik.onepama.R.color.text3), PorterDuff.Mode.SRC_IN);

        if(mode == 0) {
            requirementViewHolder.pdfIcon.setVisibility(View.GONE);
        }
        else {
            requirementViewHolder.evidenceLayout.setVisibility(View.GONE);
            requirementViewHolder.pdfIcon.setVisibility(View.VISIBLE);
            // A null extension hides the icon; is_pdf equal to 1 shows the PDF icon, and any other
            // value shows the picture icon.
            if (items.get(position).getEkstensi() == null)
                requirementViewHolder.pdfIcon.setVisibility(View.GONE);
            else if (items.get(position).getIs_pdf() == 1)
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_lsp_pdf, requirementViewHolder.pdfIcon);
            else
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_lsp_picture, requirementViewHolder.pdfIcon);
        }

        // Clearing on a null path stops a recycled row from showing the previous item's path.
        if (items.get(position).getFile_path() != null) {
            requirementViewHolder.evidenceEdit.setText(items.get(position).getFile_path());
        } else{
            requirementViewHolder.evidenceEdit.getText().clear();
        }
        // The field only displays the path; the user cannot type into it.
        requirementViewHolder.evidenceEdit.setEnabled(false);

        // Position 0 shows "1. ", position 4 shows "5. ".
        requirementViewHolder.noText.setText( String.valueOf(position+1) + ". ");
        requirementViewHolder.labelText.setText(items.get(position).getSyarat());

        requirementViewHolder.fileIcon.setImageDrawable(fileDraw);
        // Both listeners capture the position from this bind, not the holder's position at click
        // time.
        requirementViewHolder.uploadLayout.setOnClickListener(new TahuProblemAdapter(this,position));
        requirementViewHolder.pdfIcon.setOnClickListener(new BasicRequirementFileListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_persyaratan_dasar, parent, false);
        return new BasicRequirementViewHolder(view);
    }

    public class BasicRequirementViewHolder extends RecyclerView.ViewHolder {
        public TextView noText, labelText;
        public EditText evidenceEdit;
        public RelativeLayout uploadLayout;
        public ImageView fileIcon, pdfIcon;
        public LinearLayout evidenceLayout;

        public BasicRequirementViewHolder(View view) {
            super(view);

            noText = view.findViewById(R.id.tv_no);
            labelText = view.findViewById(R.id.tv_label);
            evidenceEdit = view.findViewById(R.id.edt_evidence);
            uploadLayout = view.findViewById(R.id.pic_file_upload);
            fileIcon = view.findViewById(R.id.ic_file);
            pdfIcon = view.findViewById(R.id.iv_is_pdf);
            evidenceLayout = view.findViewById(R.id.lnr_dok_evidence);
        }
    }
}
