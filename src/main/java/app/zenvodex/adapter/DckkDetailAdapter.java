/*
 * Shows an inspection checklist in which each row binds one detail record. A row has a Baik /
 * Tidak Baik toggle, a collapsible finding section and a reupload control; the finding section
 * holds a description, a quantity, a department spinner and a photo. The shared details list is
 * the only state: every listener built in onBindViewHolder gets this adapter and the bound
 * position and writes its edits straight into details.get(position). Some of those listeners then
 * call notifyItemChanged so the row rebinds from the model. The photo, preview and upload
 * listeners cast context to DckkInputDetail, so the adapter must be created with that activity.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DckkDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared with the listeners, which change the records in place; the list is stored as given,
     * so their edits land in the caller's list.
     */
    public List<tbl_dckk_detail> details;
    /**
     * Kept so that a view holder can scroll the list to its own row while it expands.
     */
    public RecyclerView recyclerView;

    public DckkDetailAdapter(RecyclerView recyclerView, final Context context, List<tbl_dckk_detail> details) {
        this.context = context;
        this.details = details;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DckkDetailViewHolder viewHolder = (DckkDetailViewHolder) holder;
        boolean is_reject = false;
        // Only the exact string "Tidak Baik" opens the finding section; every other value is
        // treated as approved.
        if (details.get(position).getKondisi().equals("Tidak Baik")) {
            is_reject = true;
        }

        viewHolder.expandButton.setText(details.get(position).getPemeriksaan());
        viewHolder.itemDetail.setText(details.get(position).getPemeriksaan_detail());
        viewHolder.edtDeskripsi.setText(details.get(position).getTemuan_deskripsi());
        viewHolder.edtJml.setText(String.valueOf(details.get(position).getJumlah()));
        // Animation is off here, so a bound or recycled row snaps straight to the model's state.
        viewHolder.expandLayout.setExpanded(is_reject, false);

        // Loaded as an ARGB_8888 bitmap with a fade-in; if the file under the storage path cannot
        // be loaded, the add-photo icon stays as the error image.
        com.bumptech.glide.Glide.with(context).asBitmap()
                .load(Uri.fromFile(new File(DateFormatter.getStoragePath() + File.separator +
                        details.get(position).getImage())))
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .error(R.drawable.ic_add_a_photo)
                .placeholder(R.drawable.ic_add_a_photo)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                .thumbnail(0.2f)
                .into(viewHolder.imgUpload);

        if (details.get(position).getKondisi().equals("Tidak Baik")) {
            viewHolder.btnOk.setBackgroundResource(R.drawable.button_background5);
            viewHolder.btnNotOk.setBackgroundResource(R.drawable.back_btn_reject);
            ViewUtils.setButtonTextColor(context, R.color.colorWhite, viewHolder.btnNotOk);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnOk);
        } else {
            viewHolder.btnOk.setBackgroundResource(R.drawable.back_btn_approve);
            viewHolder.btnNotOk.setBackgroundResource(R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.colorWhite, viewHolder.btnOk);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            viewHolder.expandLayout.collapse();
            viewHolder.edtDeskripsi.setText("");
            viewHolder.edtJml.setText("0");
            details.get(position).setKondisi("Baik");
            details.get(position).setTemuan_deskripsi("");
            details.get(position).setJumlah(0);
            details.get(position).setPic_dept("");
            details.get(position).setImage("");
            details.get(position).setIsUploaded(0);
        }

        // Only the value 99 shows the reupload control; every other value hides it.
        if (details.get(position).getIsUploaded() == 99) {
            viewHolder.reupload.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reupload.setVisibility(View.GONE);
        }

        // The list holds the values passed to listOfFive followed by SCMH, SDBO, SPIT and SLOG,
        // and a fresh spinner adapter is built on every bind.
        ArrayList<String> spainList = ViewUtils.listOfFive("--Pilih Salah Satu--", "SGSD", "SPLA", "SPR1", "SPR2");
        spainList.add("SCMH");
        spainList.add("SDBO");
        spainList.add("SPIT");
        spainList.add("SLOG");
        ArrayAdapter<String> spinerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner4, spainList);
        spinerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        viewHolder.spnDept.setAdapter(spinerAdapter);
        // The record's department is matched by exact string; a value that is not in the list
        // makes indexOf return -1.
        viewHolder.spnDept.setSelection(spainList.indexOf(details.get(position).getPic_dept()));

        // Each listener captures this bind's position, so it stays correct only while the row has
        // not moved without a rebind.
        viewHolder.btnNotOk.setOnClickListener(
                new RejectClickListener(this, viewHolder, position));
        viewHolder.btnOk.setOnClickListener(
                new ApproveClickListener(this, viewHolder, position));
        viewHolder.plus.setOnClickListener(
                new IncreaseQtyListener(this, viewHolder, position));
        viewHolder.minus.setOnClickListener(
                new DecreaseQtyListener(this, viewHolder, position));
        viewHolder.edtDeskripsi.setOnFocusChangeListener(
                new DescriptionFocusListener(this, position, viewHolder));
        // Spinner selection events, including those that follow binding, change the department
        // only on rows marked Tidak Baik.
        viewHolder.spnDept.setOnItemSelectedListener(
                new DeptSelectedListener(this, position));
        viewHolder.btnUpload.setOnClickListener(
                new PhotoPickerClickListener(this, position, viewHolder));
        viewHolder.imgUpload.setOnClickListener(
                new PhotoPreviewClickListener(this, position));
        viewHolder.reupload.setOnClickListener(
                new UploadClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated without attaching, because the RecyclerView attaches the view itself.
        View v = ViewUtils.inflateLayout(parent, R.layout.dckk_p2h_detail, parent, false);

        return new DckkDetailViewHolder(v);
    }

    /**
     * Looks up every control once per inflated row and listens to its own expansion so that the
     * list follows the row as it opens.
     */
    public class DckkDetailViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public ExpandableLayout expandLayout;
        public TextView expandButton;
        public Button btnOk, btnNotOk;
        public Spinner spnDept;
        public EditText edtDeskripsi, edtJml;
        public TextView itemDetail;
        public ImageView plus, minus, imgUpload;
        public Button btnUpload;
        public RelativeLayout reupload;

        public DckkDetailViewHolder(View view) {
            super(view);
            expandLayout = view.findViewById(R.id.expandable_layout);
            // The overshoot interpolator lets the expansion pass its final height slightly before
            // it settles.
            expandLayout.setInterpolator(new OvershootInterpolator());
            expandLayout.setOnExpansionUpdateListener(this);
            expandButton = view.findViewById(R.id.expand_button);
            btnOk = view.findViewById(R.id.btn_ok);
            btnNotOk = view.findViewById(R.id.btn_not_ok);
            spnDept = view.findViewById(R.id.spn_dept);
            edtDeskripsi = view.findViewById(R.id.edt_deskripsi);
            itemDetail = view.findViewById(R.id.txt_item_detail);
            edtJml = view.findViewById(R.id.edt_jml);
            minus = view.findViewById(R.id.minus);
            plus = view.findViewById(R.id.plus);
            btnUpload = view.findViewById(R.id.btnUpload);
            imgUpload = view.findViewById(R.id.imgUpload);
            reupload = view.findViewById(R.id.reupload);
        }

        @Override
        public void onExpansionUpdate(float fraction, int state) {
            // scroll the list to this item when the layout reports state 2
            if (state == 2) {
                // getAdapterPosition gives the row's current position, not the one captured at
                // bind time.
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
