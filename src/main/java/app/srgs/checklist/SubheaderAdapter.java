/*
 * Binds checklist entries whose row layout holds five input areas (spinner, yes/no/N/A radios,
 * numeric field, free-text field and upload button) and shows the one that matches each entry's
 * checklist type. Every input gets a listener that holds the adapter and the row position. The
 * click, spinner and editor listeners send answers to FormPengisianIndexActivity through
 * setJawabanByPid, checkPicaAndSave or openPhotoSheet. Because holders are reused, each bind first
 * detaches the previous text watcher and then sets visibility and values for the new row's type.
 */
package app.srgs.checklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.model.ClsDetailCeklisIndex;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class SubheaderAdapter extends RecyclerView.Adapter {

    public List<ClsDetailCeklisIndex.ListDatum> items = new ArrayList<>();
    public Context context;
    /**
     * Replaced on every Combo Box bind, so it holds only the spinner adapter of the most recently
     * bound Combo Box row.
     */
    public ArrayAdapter spinnerAdapter;

    public SubheaderAdapter(Context context, List<ClsDetailCeklisIndex.ListDatum> items, int status) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubheaderViewHolder subheaderViewHolder = (SubheaderViewHolder) holder;
        // Detaching first means that filling the free-text field with the stored answer below does
        // not reach the watcher bound to this holder's previous row.
        if (subheaderViewHolder.textWatcher != null) {
            subheaderViewHolder.freeTextEdit.removeTextChangedListener(subheaderViewHolder.textWatcher);
        }
        // Type names are compared ignoring case, so "combo box" also matches. A type that matches
        // none of the five leaves the description and visibilities as the holder last had them.
        if (items.get(position).getJenis_checklist().equalsIgnoreCase("Combo Box")) {
            subheaderViewHolder.descriptionText.setText(items.get(position).getItem());
            subheaderViewHolder.spinnerLayout.setVisibility(View.VISIBLE);
            subheaderViewHolder.radioGroup.setVisibility(View.GONE);
            subheaderViewHolder.numericLayout.setVisibility(View.GONE);
            subheaderViewHolder.freeTextLayout.setVisibility(View.GONE);
            subheaderViewHolder.uploadButton.setVisibility(View.GONE);

            // Labels are added in list order, so spinner index i stands for
            // getList_item_cb().get(i), which SubheaderSpinnerListener relies on when a choice is
            // made.
            List<ClsDetailCeklisIndex.ListDatum.ListItemCb> m_lisDetailCeklisIndexes = items.get(position).getList_item_cb();
            items.get(position).getPid();
            List<String> lables = new ArrayList<String>();
            for (ClsDetailCeklisIndex.ListDatum.ListItemCb m_cek : m_lisDetailCeklisIndexes) {
                lables.add(m_cek.getPilihan());
            }
            // The closed spinner uses temp_item_spinner3, and the opened list uses
            // spinner_dropdown_item2.
            spinnerAdapter = new ArrayAdapter<String>(context, R.layout.temp_item_spinner3,
                    lables);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
            subheaderViewHolder.spinner.setAdapter(spinnerAdapter);
        } else if (items.get(position).getJenis_checklist().equalsIgnoreCase("Score")) {
            subheaderViewHolder.descriptionText.setText(items.get(position).getItem());
            subheaderViewHolder.spinnerLayout.setVisibility(View.GONE);
            subheaderViewHolder.radioGroup.setVisibility(View.GONE);
            subheaderViewHolder.numericLayout.setVisibility(View.VISIBLE);
            subheaderViewHolder.freeTextLayout.setVisibility(View.GONE);
            subheaderViewHolder.uploadButton.setVisibility(View.GONE);
            // The numeric field shows the stored answer; it has no text watcher and is submitted
            // only through the editor action listener.
            subheaderViewHolder.numericEdit.setText(items.get(position).getJawaban());
        } else if (items.get(position).getJenis_checklist().equalsIgnoreCase("Radio Button")) {
            subheaderViewHolder.descriptionText.setText(items.get(position).getItem());
            subheaderViewHolder.spinnerLayout.setVisibility(View.GONE);
            subheaderViewHolder.radioGroup.setVisibility(View.VISIBLE);
            subheaderViewHolder.numericLayout.setVisibility(View.GONE);
            subheaderViewHolder.freeTextLayout.setVisibility(View.GONE);
            subheaderViewHolder.uploadButton.setVisibility(View.GONE);
        } else if (items.get(position).getJenis_checklist().equalsIgnoreCase("Free Text")) {
            subheaderViewHolder.descriptionText.setText(items.get(position).getItem());
            subheaderViewHolder.spinnerLayout.setVisibility(View.GONE);
            subheaderViewHolder.radioGroup.setVisibility(View.GONE);
            subheaderViewHolder.numericLayout.setVisibility(View.GONE);
            subheaderViewHolder.freeTextLayout.setVisibility(View.VISIBLE);
            subheaderViewHolder.uploadButton.setVisibility(View.GONE);
            // Runs while no watcher is attached, since the new one is added only after the type
            // branches.
            subheaderViewHolder.freeTextEdit.setText(items.get(position).getJawaban());
        } else if (items.get(position).getJenis_checklist().equalsIgnoreCase("Upload")) {
            subheaderViewHolder.descriptionText.setText(items.get(position).getItem());
            subheaderViewHolder.spinnerLayout.setVisibility(View.GONE);
            subheaderViewHolder.radioGroup.setVisibility(View.GONE);
            subheaderViewHolder.numericLayout.setVisibility(View.GONE);
            subheaderViewHolder.freeTextLayout.setVisibility(View.GONE);
            // Upload entries show only the button, and no stored answer is placed on it.
            subheaderViewHolder.uploadButton.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to every input whatever the type, including hidden ones, and each
        // captures this bind's position.
        subheaderViewHolder.yaRadio.setOnClickListener(
                new SubheaderYesClickListener(this, position));
        subheaderViewHolder.tidakRadio.setOnClickListener(
                new SubheaderNoClickListener(this, position));
        subheaderViewHolder.naRadio.setOnClickListener(
                new SubheaderNaClickListener(this, position));
        subheaderViewHolder.uploadButton.setOnClickListener(
                new SubheaderUploadClickListener(this, position));
        // The watcher from the previous bind is removed at the start of each bind, so a recycled
        // field only holds the watcher for its current position.
        subheaderViewHolder.textWatcher = new SubheaderTextWatcher(this, position);
        subheaderViewHolder.freeTextEdit.addTextChangedListener(
                subheaderViewHolder.textWatcher);
        // Numeric answers are submitted only on an editor action such as the keyboard's done key,
        // not through a text watcher as the free-text field is.
        subheaderViewHolder.numericEdit.setOnEditorActionListener(
                new SubheaderEditorActionListener(this, position));
        subheaderViewHolder.spinner.setOnClickListener(
                new SubheaderSpinnerListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_subheader_srgs, parent, false);
        return new SubheaderViewHolder(view);
    }

    /**
     * Inner class holding every input view for one row; which of them is visible is decided on
     * each bind.
     */
    public class SubheaderViewHolder extends RecyclerView.ViewHolder {
        public CustomSpinner spinner;
        public RadioGroup radioGroup;
        public RadioButton yaRadio;
        public RadioButton tidakRadio;
        public RadioButton naRadio;
        public EditText freeTextEdit;
        public EditText numericEdit;
        public LinearLayout freeTextLayout;
        public LinearLayout numericLayout;
        public RelativeLayout spinnerLayout;
        public Button uploadButton;
        public TextView descriptionText;
        /**
         * Kept so the next bind can remove exactly this watcher before attaching a new one.
         */
        private SubheaderTextWatcher textWatcher;

        public SubheaderViewHolder(View view) {
            super(view);
            spinner = view.findViewById(R.id.sp_distrik);
            spinnerLayout = view.findViewById(R.id.rl_spn);
            uploadButton = view.findViewById(R.id.btn_upload);
            freeTextEdit = view.findViewById(R.id.edt_freetext);
            numericEdit = view.findViewById(R.id.edt_numerik);
            freeTextLayout = view.findViewById(R.id.lnr_freetext);
            numericLayout = view.findViewById(R.id.lnr_numerik);
            radioGroup = view.findViewById(R.id.rgSifat);
            yaRadio = view.findViewById(R.id.rb_ya);
            tidakRadio = view.findViewById(R.id.rb_tidak);
            naRadio = view.findViewById(R.id.rb_na);
            descriptionText = view.findViewById(R.id.tv_deskripsi);
        }
    }

}
