/*
 * Binds an inspection's checklist items to RecyclerView rows and keeps each item in step with its
 * row's controls. onBindViewHolder draws a row entirely from its item: condition buttons,
 * expansion, description, quantity, photo, re-upload banner, availability checkbox and department
 * spinner. It then attaches listeners that write user edits back into that same item and call
 * notifyItemChanged, so the row is redrawn from the item. The public list, context and
 * RecyclerView fields are read by the listener classes of this package, several of which cast the
 * context to the detail activity.
 */
package csr.p2h.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_pic_dept;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class InspectionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by DetailViewHolder, to scroll a row into view while it expands.
     */
    public RecyclerView recyclerView;
    /**
     * The photo, preview and upload listeners cast this to the detail activity, so it must be that
     * activity for them to work.
     */
    public Context context;
    /**
     * Edited in place by the row listeners and read back on every bind, so it is the single state
     * that rows are drawn from.
     */
    public List<tbl_p2h_detail> items;


    public InspectionDetailAdapter(RecyclerView recyclerView, Context context, List<tbl_p2h_detail> items) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        // A "Tidak Baik" item opens expanded without animation, and any other condition opens
        // collapsed. Because this is set on every bind, a recycled row never keeps the previous
        // item's expansion.
        boolean selected = items.get(position).getKONDISI().equals("Tidak Baik");
        viewHolder.expandButton.setText(items.get(position).getPEMERIKSAAN());
        viewHolder.txtItemDetail.setText(items.get(position).getPEMERIKSAAN_DETAIL());
        viewHolder.edtDeskripsi.setText(items.get(position).getTEMUAN_DESKRIPSI());
        viewHolder.edtJml.setText(String.valueOf(items.get(position).getJUMLAH()));
        viewHolder.expandLayout.setExpanded(selected, false);

        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> imageRequest = com.bumptech.glide.Glide.with(context).asBitmap();
        // The image path is stored relative to the app home directory, and a path that cannot be
        // loaded shows the add-photo icon.
        imageRequest = imageRequest.load(Uri.fromFile(new File(DateFormatter.getHomeDir() + File.separator + items.get(position).getIMAGE_PATH())));
        imageRequest = imageRequest.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
        imageRequest = imageRequest.placeholder(R.drawable.temp_ic_add_photo);
        imageRequest = imageRequest.error(R.drawable.temp_ic_add_photo);
        imageRequest = imageRequest.transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.temp_fade_in));
        imageRequest = imageRequest.thumbnail(0.2f);
        imageRequest.into(viewHolder.imgUpload);

        // Button styling follows the condition. For "Tidak Baik" or "Baik", the chosen button gets
        // its highlight background and white text and the other stays neutral with text1 colour.
        // "Tidak Tersedia" and any other value leave both buttons neutral. Only "Tidak Tersedia"
        // ticks the checkbox, and every branch sets it explicitly so recycled rows are reset.
        if (items.get(position).getKONDISI().equals("Tidak Baik")) {
            viewHolder.btnOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            viewHolder.btnNotOk.setBackgroundResource(R.drawable.button_background7);
            ViewUtils.setButtonTextColor(context, R.color.colorWhite, viewHolder.btnNotOk);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnOk);
            viewHolder.chkTidakTersedia.setChecked(false);
        } else if (items.get(position).getKONDISI().equals("Baik")) {
            viewHolder.btnOk.setBackgroundResource(R.drawable.button_background6);
            viewHolder.btnNotOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.colorWhite, viewHolder.btnOk);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            viewHolder.chkTidakTersedia.setChecked(false);
        } else if (items.get(position).getKONDISI().equals("Tidak Tersedia")) {
            viewHolder.btnOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnOk);
            viewHolder.btnNotOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            viewHolder.chkTidakTersedia.setChecked(true);
        } else {
            viewHolder.btnOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            viewHolder.btnNotOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnOk);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            viewHolder.chkTidakTersedia.setChecked(false);
        }
        // An upload status of exactly 99 shows the re-upload banner; every other value hides it.
        if (items.get(position).getIsUploaded() == 99) {
            viewHolder.reuploadLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reuploadLayout.setVisibility(View.GONE);
        }
        // The availability checkbox is shown only when the item's CHECKBOX value is "Show",
        // compared ignoring case.
        if (items.get(position).getCHECKBOX().equalsIgnoreCase("Show")) {
            viewHolder.chkTidakTersedia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chkTidakTersedia.setVisibility(View.GONE);
        }
        // The spinner options are every department code in the local tbl_p2h_pic_dept table, read
        // again on each bind.
        List<String> assets = new ArrayList<>();
        List<tbl_p2h_pic_dept> pic_depts = com.orm.SugarRecord.listAll(tbl_p2h_pic_dept.class);
        for (tbl_p2h_pic_dept picDept : pic_depts) {
            assets.add(picDept.getDEPT_CODE());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner4, assets);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        viewHolder.spnDept.setAdapter(adapter);
        // The item's department is matched against the codes by exact text.
        // PicDeptSelectedListener, attached below, stores spinner choices only for "Tidak Baik"
        // items.
        viewHolder.spnDept.setSelection(assets.indexOf(items.get(position).getPIC_DEPT()));

        // Listeners are recreated on every bind and capture the position of this bind, so each
        // acts on the item the row currently shows.
        viewHolder.btnNotOk.setOnClickListener(new NotOkClickListener(this, viewHolder, position));
        // Choosing "Baik" clears the description, quantity, department, image path, upload status
        // and check flag, so no finding data stays on a good item. notifyItemChanged then redraws
        // the row from the cleared item.
        viewHolder.btnOk.setOnClickListener(v -> {
            viewHolder.btnOk.setBackgroundResource(R.drawable.button_background6);
            viewHolder.btnNotOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            ViewUtils.setButtonTextColor(context, R.color.colorWhite, viewHolder.btnOk);
            viewHolder.expandLayout.collapse();
            viewHolder.edtDeskripsi.setText("");
            viewHolder.edtJml.setText("0");
            viewHolder.chkTidakTersedia.setChecked(false);
            items.get(position).setKONDISI("Baik");
            items.get(position).setTEMUAN_DESKRIPSI("");
            items.get(position).setJUMLAH(0);
            items.get(position).setPIC_DEPT("");
            items.get(position).setIMAGE_PATH("");
            items.get(position).setIsUploaded(0);
            items.get(position).setCheck(false);
            notifyItemChanged(position);
        });

        // The toggle follows the item's check flag, not the box's state. An unchecked item becomes
        // "Tidak Tersedia", while a checked one returns to an empty condition, which binds with
        // both buttons neutral. Either way the finding fields are cleared as for "Baik".
        viewHolder.chkTidakTersedia.setOnClickListener(v -> {
            if (!items.get(position).isCheck()) {
                items.get(position).setCheck(true);
                items.get(position).setKONDISI("Tidak Tersedia");
            } else
            {
                items.get(position).setKONDISI("");
                items.get(position).setCheck(false);
            }
            viewHolder.btnOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnOk);
            viewHolder.btnNotOk.setBackgroundResource(com.calnovik.onepama.R.drawable.button_background5);
            ViewUtils.setButtonTextColor(context, R.color.text1, viewHolder.btnNotOk);
            viewHolder.expandLayout.collapse();
            viewHolder.edtDeskripsi.setText("");
            viewHolder.edtJml.setText("0");
            items.get(position).setTEMUAN_DESKRIPSI("");
            items.get(position).setJUMLAH(0);
            items.get(position).setPIC_DEPT("");
            items.get(position).setIMAGE_PATH("");
            items.get(position).setIsUploaded(0);
            notifyItemChanged(position);
        });

        // Quantity, description, department, photo, preview and re-upload each use a listener
        // class that receives this adapter and the bound position.
        viewHolder.btnPlus.setOnClickListener(new IncrementClickListener(this, viewHolder, position));
        viewHolder.btnMinus.setOnClickListener(new DecrementClickListener(this, viewHolder, position));
        viewHolder.edtDeskripsi.setOnFocusChangeListener(new DescriptionFocusListener(this, position, viewHolder));
        viewHolder.spnDept.setOnItemSelectedListener(new PicDeptSelectedListener(this, position));
        viewHolder.btnUpload.setOnClickListener(new PhotoDialogClickListener(this, position, viewHolder));
        viewHolder.imgUpload.setOnClickListener(new ImagePreviewClickListener(this, position));
        viewHolder.reuploadLayout.setOnClickListener(new UploadClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_p2h_detail, parent, false);
        return new DetailViewHolder(view);
    }

    /**
     * Holds the views of one detail row, looked up once per inflated layout, and listens to the
     * progress of the row's expandable section.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

        public TextView expandButton;
        public Button btnOk;
        public Button btnNotOk;
        public Spinner spnDept;
        public ExpandableLayout expandLayout;
        public EditText edtDeskripsi;
        public TextView txtItemDetail;
        public EditText edtJml;
        public ImageView btnMinus;
        public ImageView btnPlus;
        public Button btnUpload;
        public ImageView imgUpload;
        public RelativeLayout reuploadLayout;
        public CheckBox chkTidakTersedia;

        public DetailViewHolder(View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator carries the expansion slightly past full size before it
            // settles back.
            expandLayout.setInterpolator(new OvershootInterpolator());
            expandLayout.setOnExpansionUpdateListener(this);

            expandButton = itemView.findViewById(R.id.expand_button);
            btnOk = itemView.findViewById(R.id.btn_ok);
            btnNotOk = itemView.findViewById(R.id.btn_not_ok);
            spnDept = itemView.findViewById(R.id.spn_dept);
            edtDeskripsi = itemView.findViewById(R.id.edt_deskripsi);
            txtItemDetail = itemView.findViewById(R.id.txt_item_detail);
            edtJml = itemView.findViewById(R.id.edt_jml);
            btnMinus = itemView.findViewById(R.id.minus);
            btnPlus = itemView.findViewById(R.id.plus);
            btnUpload = itemView.findViewById(R.id.btnUpload);
            imgUpload = itemView.findViewById(R.id.imgUpload);
            reuploadLayout = itemView.findViewById(R.id.reupload);
            chkTidakTersedia = itemView.findViewById(R.id.chk_tidak_tersedia);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // keep the row in view while it expands
            if (state == 2) {
                // getAdapterPosition gives the row's position at the moment of the update rather
                // than the position captured when it was bound.
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
