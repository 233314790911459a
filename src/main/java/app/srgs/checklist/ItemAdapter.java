package app.srgs.checklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.srgs.model.ClsDetailOutClose;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The open (not yet closed) items of one sub-category: the question with its follow-up (problem,
 * corrective action, due date) and the input its checklist type asks for, holding the answer
 * given. Only status 0 takes new answers; other statuses show the items read-only.
 */
public class ItemAdapter extends RecyclerView.Adapter {

    public List<ClsDetailOutClose.Datum> items = new ArrayList<>();
    public Context context;
    public int status;
    /** The sub-category row this list sits in. */
    public int parentPosition;

    public ItemAdapter(Context context, List<ClsDetailOutClose.Datum> items, int status, int parentPosition) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder row = (ItemViewHolder) holder;
        ClsDetailOutClose.Datum item = items.get(position);
        String type = item.getJenis_checklist();
        row.descriptionText.setText(item.getItem()
                + "\nProblem : " + orDash(item.getProblem_identification())
                + "\nCorrective Action : " + orDash(item.getCorrective_acton())
                + "\nDue Date : " + orDash(item.getDue_date()));
        row.spinnerLayout.setVisibility(View.GONE);
        row.numericLayout.setVisibility(View.GONE);
        row.radioGroup.setVisibility("Radio Button".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
        row.freeTextLayout.setVisibility("Radio Button".equalsIgnoreCase(type) || "Upload".equalsIgnoreCase(type) ? View.GONE : View.VISIBLE);
        row.uploadButton.setVisibility("Upload".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
        String answer = item.getJawaban() == null ? "" : item.getJawaban();
        row.yaRadio.setChecked("YA".equals(answer));
        row.tidakRadio.setChecked("TIDAK".equals(answer));
        row.naRadio.setChecked("N/A".equals(answer));
        if (row.textWatcher != null) row.freeTextEdit.removeTextChangedListener(row.textWatcher);
        row.freeTextEdit.setText(answer);
        row.uploadButton.setText(answer.isEmpty() ? "Upload" : "Lihat Foto");

        boolean editable = status == 0;
        row.yaRadio.setEnabled(editable);
        row.tidakRadio.setEnabled(editable);
        row.naRadio.setEnabled(editable);
        row.freeTextEdit.setEnabled(editable);
        row.yaRadio.setOnClickListener(new ItemYesClickListener(this, position));
        row.tidakRadio.setOnClickListener(new ItemNoClickListener(this, position));
        row.naRadio.setOnClickListener(new ItemNaClickListener(this, position));
        row.uploadButton.setOnClickListener(new ItemUploadClickListener(this, position));
        if (editable) {
            row.textWatcher = new ItemTextWatcher(this, position);
            row.freeTextEdit.addTextChangedListener(row.textWatcher);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_subheader_srgs, parent, false);
        return new ItemViewHolder(view);
    }


    /** "-" for an empty follow-up field. */
    private static String orDash(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RadioGroup radioGroup;
        public RadioButton yaRadio;
        public RadioButton tidakRadio;
        public RadioButton naRadio;
        public EditText freeTextEdit;
        public LinearLayout freeTextLayout;
        public LinearLayout numericLayout;
        public RelativeLayout spinnerLayout;
        public Button uploadButton;
        public TextView descriptionText;
        public ItemTextWatcher textWatcher;

        public ItemViewHolder(View view) {
            super(view);
            spinnerLayout = view.findViewById(R.id.rl_spn);
            uploadButton = view.findViewById(R.id.btn_upload);
            freeTextEdit = view.findViewById(R.id.edt_freetext);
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
