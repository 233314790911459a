/*
 * Binds checklist items to rows. Each row takes one kind of answer, chosen by the item's
 * tipe_isian: a radio choice (with or without the radioNa button), free text, or a photo upload.
 * setData swaps the items, the repair-method options and the mode together and redraws every row.
 * onBindViewHolder then restores one row from its item and attaches new listener objects that hold
 * this adapter and, in most cases, the row's position. Mode 5 shows the same layouts with the
 * inputs disabled. The photo actions are declared by MaintenanceCallback, which the screen
 * supplies through maintenanceDetailListener.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.general.model.ClsTaskListPjo;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used to build each row's spinner adapter and to load drawables for upload rows.
     */
    public Context context;
    /**
     * Spinner entries come from this list in the same order. Index i in the spinner is therefore
     * methodOptions.get(i), and that index is used to turn a saved action_repair_desc back into a
     * selection.
     */
    public List<ClsPriodicDataPJo.PriodicMethod> methodOptions = new ArrayList<>();
    /** The screen's handling of a row's photo (set by MaintenanceDetailActivity). */
    public MaintenanceCallback maintenanceDetailListener;
    /**
     * The value 5 selects the read-only layout. Any other value gives the editable one.
     */
    public int mode;
    /**
     * Holds one row per element, and getItemCount returns its size. setData stores the caller's
     * list reference, so the listeners created in onBindViewHolder work on that same list by
     * position.
     */
    public List<ClsTaskListPjo.Item> items = new ArrayList<>();
    /**
     * Rebuilt on every bind, so it holds only the adapter of the most recently bound row. Each
     * spinner keeps its own reference through setAdapter.
     */
    public ArrayAdapter dropdownAdapter;

    public MaintenanceDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * All three values are stored by reference, so later changes made by the caller appear only
     * when rows are next bound. notifyDataSetChanged redraws every row because no per-item change
     * is worked out.
     */
    public void setData(List<ClsTaskListPjo.Item> items, List<ClsPriodicDataPJo.PriodicMethod> methodOptions, int mode) {
        this.methodOptions = methodOptions;
        this.items = items;
        this.mode = mode;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a MaintenanceViewHolder, so this cast holds for every
        // row.
        MaintenanceViewHolder viewHolder = (MaintenanceViewHolder) holder;
        // The watcher is detached before any setText below. Filling editProblem for this position
        // therefore does not reach the watcher left from the row's previous position.
        viewHolder.editProblem.removeTextChangedListener(viewHolder.problemWatcher);
        // Labels are collected in methodOptions order, so label i and methodOptions.get(i)
        // describe the same option.
        List<String> spinnerTest = new ArrayList<>();

        for (ClsPriodicDataPJo.PriodicMethod loop : methodOptions) {
            //GENERATE STRING KE DATA BARU UNTUK DITAMPILKAN LIST OF STRING
            spinnerTest.add(loop.action_desc);
        }

        //ngebuat list text yang mau ditampilin di spinner
        dropdownAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner3, spinnerTest);
        // The closed spinner uses temp_item_spinner3 and the open list uses
        // spinner_dropdown_item2. Every bind installs a new adapter, which also resets the spinner
        // before the saved selection is looked up below.
        dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        viewHolder.spinnerRepair.setAdapter(dropdownAdapter);
        viewHolder.spinnerRepair.setOnClickListener(new SpinnerRepairClickListener(this));
        // The item name is the row title in every branch, including read-only mode.
        viewHolder.textProblem.setText(items.get(position).getItem_name());
        viewHolder.radioGroupProblem.setVisibility(View.VISIBLE);

        // mode 5 shows the same data read-only, with inputs disabled
        if(mode !=5){
            // This is a radio item with the radioNa button shown. status_isian 1 checks
            // radioSesuai, 0 checks radioTidakSesuai and opens layoutTidakSesuai, and any other
            // value checks radioNa. For example, status 2 checks radioNa and hides the repair
            // layout. All three buttons are set explicitly each time, because a recycled holder
            // still carries the previous row's checks.
            if (items.get(position).getTipe_isian().equals("radio") && items.get(position).isRadiobtn_na()) {
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                viewHolder.radioNa.setVisibility(View.VISIBLE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);

                if (items.get(position).getStatus_isian() == 1) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(true);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(false);
                } else if (items.get(position).getStatus_isian() == 0) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.VISIBLE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(true);
                    viewHolder.radioNa.setChecked(false);

                    // This selects the option whose description equals the saved repair text.
                    // With no match the spinner keeps the selection set by setAdapter above.
                    for (int i = 0; i < methodOptions.size(); i++) {
                        if (methodOptions.get(i).action_desc.equals(items.get(position).getAction_repair_desc())) {
                            viewHolder.spinnerRepair.setSelection(i);
                            break;
                        }
                    }

                    // The saved note is restored and the cursor is moved to its end, so a
                    // 12-character note puts the cursor at 12. An empty note clears the field, so
                    // a recycled row does not show the previous row's text.
                    if (!items.get(position).getNotes().isEmpty()) {
                        viewHolder.editTidakSesuai.setText(items.get(position).getNotes());
                        viewHolder.editTidakSesuai.setSelection(items.get(position).getNotes().length());

                    } else {
                        viewHolder.editTidakSesuai.setText("");
                    }
                } else {
                    // Any status other than 1 or 0 is shown as radioNa here.
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(true);
                }
            } else if (items.get(position).getTipe_isian().equals("radio") && !items.get(position).isRadiobtn_na()) {
                // This is a radio item without the radioNa button. Only status 1 is told apart;
                // every other value, including one that would mean radioNa in the branch above,
                // checks radioTidakSesuai. For example, status 2 here shows radioTidakSesuai with
                // the repair layout open.
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                // radioNa is hidden, but its checked state is still cleared below so a recycled
                // row cannot leave it checked.
                viewHolder.radioNa.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);
                if (items.get(position).getStatus_isian() == 1) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(true);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(false);
                } else {
                    viewHolder.layoutTidakSesuai.setVisibility(View.VISIBLE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(true);
                    viewHolder.radioNa.setChecked(false);

                    for (int i = 0; i < methodOptions.size(); i++) {
                        if (methodOptions.get(i).action_desc.equals(items.get(position).getAction_repair_desc())) {
                            viewHolder.spinnerRepair.setSelection(i);
                            break;
                        }
                    }

                    if (!items.get(position).getNotes().isEmpty()) {
                        viewHolder.editTidakSesuai.setText(items.get(position).getNotes());
                        viewHolder.editTidakSesuai.setSelection(items.get(position).getNotes().length());

                    } else {
                        viewHolder.editTidakSesuai.setText("");
                    }
                }

            } else if (items.get(position).getTipe_isian().equals("text")) {
                // A text item shows its notes in editProblem. The watcher for this position is
                // attached only after setText, so filling the field does not count as an edit.
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                // Text and upload rows hide the radio group. It is set back to visible at the start
                // of every bind, so radio rows show it again.
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.VISIBLE);

                // An empty note clears the field so text from the row's previous use does not
                // remain.
                if (!items.get(position).getNotes().isEmpty()) {
                    viewHolder.editProblem.setText(items.get(position).getNotes());
                } else {
                    viewHolder.editProblem.setText("");
                }

            } else if (items.get(position).getTipe_isian().equals("upload")) {
                // An upload item shows only the photo controls.
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.VISIBLE);

                // With a file_path, only the file name after the last '/' is shown:
                // "/a/b/photo.jpg" gives "photo.jpg". A path without '/' gives lastIndexOf -1, so
                // the substring starts at 0 and the whole path is shown. Only null is checked, so
                // an empty path still takes this branch and shows an empty name.
                if (items.get(position).getFile_path() != null) {
                    // Once a photo exists, layoutAmbilPhoto switches to the bg_btn_orange
                    // background and its label to "Foto Ulang".
                    viewHolder.layoutAmbilPhoto.setBackground(ContextCompat.getDrawable(context,com.calnovik.onepama.R.drawable.bg_btn_orange));
                    viewHolder.layoutPreview.setVisibility(View.VISIBLE);
                    viewHolder.textPath.setVisibility(View.VISIBLE);
                    String path = items.get(position).getFile_path();
                    String singkat = path.substring(path.lastIndexOf('/') + 1);
                    viewHolder.textPath.setText(singkat);
                    viewHolder.textAmbilPhoto.setText("Foto Ulang");
                } else {
                    // Without a path there is nothing to preview, so the preview and the file name
                    // are hidden.
                    viewHolder.layoutPreview.setVisibility(View.GONE);
                    viewHolder.textPath.setVisibility(View.GONE);
                }

            } else {
                // Any tipe_isian other than radio, text or upload hides the radio group, the
                // repair layout and the photo controls.
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
            }
        }else{
            // This read-only branch uses the same layout as the editable radio item with radioNa.
            // In addition it disables the three buttons, the spinner and the note field and hides
            // buttonSave, so the saved answer is only displayed. The status mapping is the same:
            // 1, then 0, then anything else as radioNa.
            if (items.get(position).getTipe_isian().equals("radio") && items.get(position).isRadiobtn_na()) {
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                viewHolder.radioNa.setVisibility(View.VISIBLE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);

                viewHolder.radioSesuai.setEnabled(false);
                viewHolder.radioTidakSesuai.setEnabled(false);
                viewHolder.radioNa.setEnabled(false);
                viewHolder.spinnerRepair.setEnabled(false);
                viewHolder.editTidakSesuai.setEnabled(false);
                viewHolder.buttonSave.setVisibility(View.GONE);

                if (items.get(position).getStatus_isian() == 1) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(true);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(false);
                } else if (items.get(position).getStatus_isian() == 0) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.VISIBLE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(true);
                    viewHolder.radioNa.setChecked(false);

                    // This is the same description match as in the editable branch. The disabled
                    // spinner still shows the saved repair method.
                    for (int i = 0; i < methodOptions.size(); i++) {
                        if (methodOptions.get(i).action_desc.equals(items.get(position).getAction_repair_desc())) {
                            viewHolder.spinnerRepair.setSelection(i);
                            break;
                        }
                    }

                    if (!items.get(position).getNotes().isEmpty()) {
                        viewHolder.editTidakSesuai.setText(items.get(position).getNotes());
                        viewHolder.editTidakSesuai.setSelection(items.get(position).getNotes().length());

                    } else {
                        viewHolder.editTidakSesuai.setText("");
                    }
                } else {
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(true);
                }
            } else if (items.get(position).getTipe_isian().equals("radio") && !items.get(position).isRadiobtn_na()) {
                // This read-only branch mirrors the editable radio item without radioNa. Every
                // status other than 1 shows radioTidakSesuai, with its inputs disabled and
                // buttonSave hidden.
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                viewHolder.radioNa.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);

                viewHolder.radioSesuai.setEnabled(false);
                viewHolder.radioTidakSesuai.setEnabled(false);
                viewHolder.radioNa.setEnabled(false);
                viewHolder.spinnerRepair.setEnabled(false);
                viewHolder.editTidakSesuai.setEnabled(false);
                viewHolder.buttonSave.setVisibility(View.GONE);
                if (items.get(position).getStatus_isian() == 1) {
                    viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                    viewHolder.radioSesuai.setChecked(true);
                    viewHolder.radioTidakSesuai.setChecked(false);
                    viewHolder.radioNa.setChecked(false);
                } else {
                    viewHolder.layoutTidakSesuai.setVisibility(View.VISIBLE);
                    viewHolder.radioSesuai.setChecked(false);
                    viewHolder.radioTidakSesuai.setChecked(true);
                    viewHolder.radioNa.setChecked(false);

                    for (int i = 0; i < methodOptions.size(); i++) {
                        if (methodOptions.get(i).action_desc.equals(items.get(position).getAction_repair_desc())) {
                            viewHolder.spinnerRepair.setSelection(i);
                            break;
                        }
                    }

                    if (!items.get(position).getNotes().isEmpty()) {
                        viewHolder.editTidakSesuai.setText(items.get(position).getNotes());
                        viewHolder.editTidakSesuai.setSelection(items.get(position).getNotes().length());

                    } else {
                        viewHolder.editTidakSesuai.setText("");
                    }
                }

            } else if (items.get(position).getTipe_isian().equals("text")) {
                // A read-only text item still fills editProblem but disables it. The watcher is
                // attached at the end of the bind as in every mode.
                viewHolder.textProblem.setVisibility(View.VISIBLE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.VISIBLE);
                viewHolder.editProblem.setEnabled(false);
                if (!items.get(position).getNotes().isEmpty()) {
                    viewHolder.editProblem.setText(items.get(position).getNotes());
                } else {
                    viewHolder.editProblem.setText("");
                }

            } else if (items.get(position).getTipe_isian().equals("upload")) {
                // A read-only upload item hides layoutAmbilPhoto so no new photo can be taken.
                // layoutPreview stays visible in both cases and only its state changes.
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                viewHolder.editProblem.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.VISIBLE);
                viewHolder.layoutAmbilPhoto.setVisibility(View.GONE);
                if (items.get(position).getFile_path() != null) {
                    // With a file_path, the preview is enabled and shows the transport_pm_preview
                    // label on the btn_bg1 background, next to the file name derived as in the
                    // editable branch.
                    viewHolder.layoutPreview.setEnabled(true);
                    viewHolder.layoutPreview.setBackground(ContextCompat.getDrawable(context,com.calnovik.onepama.R.drawable.btn_bg1));
                    viewHolder.textPreview.setText(R.string.transport_pm_preview);
                    viewHolder.layoutAmbilPhoto.setBackground(ContextCompat.getDrawable(context,com.calnovik.onepama.R.drawable.bg_btn_orange));
                    viewHolder.layoutPreview.setVisibility(View.VISIBLE);
                    viewHolder.textPath.setVisibility(View.VISIBLE);
                    String path = items.get(position).getFile_path();
                    String singkat = path.substring(path.lastIndexOf('/') + 1);
                    viewHolder.textPath.setText(singkat);
                    viewHolder.textAmbilPhoto.setText("Foto Ulang");
                } else {
                    // Without a path, the preview is still shown but disabled. It carries the
                    // "Tidak Ada Foto" label on the bg_btn_merah background, so the row shows that
                    // no photo was taken rather than hiding the control.
                    viewHolder.layoutPreview.setVisibility(View.VISIBLE);

                    viewHolder.textPreview.setText("Tidak Ada Foto");
                    viewHolder.layoutPreview.setEnabled(false);
                    viewHolder.layoutPreview.setBackground(ContextCompat.getDrawable(context,com.calnovik.onepama.R.drawable.bg_btn_merah));
                    viewHolder.textPath.setVisibility(View.GONE);
                }

            } else {
                // Unknown types are handled the same way as in the editable branch.
                viewHolder.radioGroupProblem.setVisibility(View.GONE);
                viewHolder.layoutTidakSesuai.setVisibility(View.GONE);
                viewHolder.layoutBtnPhoto.setVisibility(View.GONE);
                viewHolder.textPath.setVisibility(View.GONE);
            }
        }


        // The listeners are attached after all the setChecked calls. Because they are click
        // listeners, those programmatic checks above do not trigger them. ActionHandler is given
        // the holder rather than a position.
        viewHolder.radioTidakSesuai.setOnClickListener(new ActionHandler(this, viewHolder));

        // SaveClickListener, ApprovalWoClickListener, TakePhotoClickListener, FormAssignAdapter
        // and TaskAdapter receive the position as it was at this bind. They refer to the right
        // item as long as the row is rebound whenever positions change.
        viewHolder.buttonSave.setOnClickListener(new SaveClickListener(this, viewHolder, position));

        viewHolder.radioSesuai.setOnClickListener(new ApprovalWoClickListener(this, viewHolder, position));

        // The text watcher from the previous bind is removed at the start of each bind, so a
        // recycled holder keeps only the watcher for its current position.
        viewHolder.problemWatcher = new MbaListAdapter(this, position);
        viewHolder.editProblem.addTextChangedListener(viewHolder.problemWatcher);

        // Photo capture and preview are handed to listener objects that hold this adapter and the
        // row position.
        viewHolder.layoutAmbilPhoto.setOnClickListener(new TakePhotoClickListener(this, position));

        viewHolder.layoutPreview.setOnClickListener(new FormAssignAdapter(this, position));

        viewHolder.radioNa.setOnClickListener(new TaskAdapter(this, viewHolder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_view_maintenance_detail layout, since getItemViewType is not
        // overridden.
        View v = ViewUtils.inflateLayout(parent, R.layout.item_view_maintenance_detail, parent, false);
        return new MaintenanceViewHolder(v);
    }

    /**
     * Looks up every child view once when the holder is created, so each bind only sets state and
     * listeners on already-found views.
     */
    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public RadioGroup radioGroupProblem;
        public RadioButton radioSesuai, radioTidakSesuai, radioNa;
        public LinearLayout layoutTidakSesuai, layoutBtnPhoto;
        public LinearLayout layoutAmbilPhoto, layoutPreview;
        public TextView textProblem, textPath, textAmbilPhoto, textPreview;
        public CustomSpinner spinnerRepair;
        public EditText editProblem, editTidakSesuai;
        public Button buttonSave;
        /**
         * Keeps the exact watcher instance attached to editProblem, so the next bind can remove
         * that instance before attaching a new one.
         */
        private MbaListAdapter problemWatcher;

        public MaintenanceViewHolder(View itemView) {
            super(itemView);
            spinnerRepair = itemView.findViewById(R.id.sp_repair);
            radioGroupProblem = itemView.findViewById(R.id.rg_problem);
            radioSesuai = itemView.findViewById(R.id.rb_sesuai);
            radioTidakSesuai = itemView.findViewById(R.id.rb_tidak_sesuai);
            radioNa = itemView.findViewById(R.id.rb_na);
            layoutTidakSesuai = itemView.findViewById(R.id.ll_tidak_sesuai);
            editTidakSesuai = itemView.findViewById(R.id.edt_tidak_sesuai);
            editProblem = itemView.findViewById(R.id.edt_problem);
            buttonSave = itemView.findViewById(R.id.btn_save);
            textProblem = itemView.findViewById(R.id.tv_problem);
            layoutBtnPhoto = itemView.findViewById(R.id.ll_btn_photo);
            layoutAmbilPhoto = itemView.findViewById(R.id.lnr_ambil_photo);
            layoutPreview = itemView.findViewById(R.id.ll_preview);
            textPath = itemView.findViewById(R.id.tv_path);
            textAmbilPhoto = itemView.findViewById(R.id.tv_ambil_photo);
            textPreview = itemView.findViewById(R.id.tv_preview);
        }

    }
    /**
     * What a row asks of its screen: take the photo of an upload item, show the photo taken (the
     * interface's body was lost in decompilation; written from the row listeners that call it).
     */
    public interface MaintenanceCallback {

        void takePhoto(int position);

        void previewPhoto(int position);
    }

}
