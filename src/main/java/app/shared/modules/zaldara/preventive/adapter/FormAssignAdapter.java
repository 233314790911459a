package app.shared.modules.zaldara.preventive.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import java.util.List;

import app.zaldara.adapter.PreventiveDetailAdapter;

/**
 * The checklist form of a preventive job (ZaldaraPreventiveDetail): per item its name, the answer
 * (Sesuai, Tidak sesuai, N/A when the item allows it), the remark box (for an item that is not a
 * radio item, or one not matching), the replaced-sparepart button of an item not matching and the
 * photo button, with the photo's name once taken.
 */
public class FormAssignAdapter extends PreventiveDetailAdapter<FormAssignAdapter.Holder> {

    public FormAssignAdapter(Context context, List<tbl_zaldara_preventive_trans_header> items) {
        super(context, items);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView itemText, photoText;
        public final RadioGroup answerGroup;
        public final RadioButton matchingButton, notMatchingButton, naButton;
        public final EditText remarkEdit;
        public final Button sparepartButton, photoButton;
        public boolean binding;

        public Holder(View v) {
            super(v);
            itemText = v.findViewById(R.id.tv_item_isian);
            photoText = v.findViewById(R.id.tv_upload_path);
            answerGroup = v.findViewById(R.id.rg_sesuai);
            matchingButton = v.findViewById(R.id.rb_sesuai);
            notMatchingButton = v.findViewById(R.id.rb_tidak_sesuai);
            naButton = v.findViewById(R.id.rb_na);
            remarkEdit = v.findViewById(R.id.edt_keterangan);
            sparepartButton = v.findViewById(R.id.btn_ganti_sparepart);
            photoButton = v.findViewById(R.id.btn_foto_isian);

            answerGroup.setOnCheckedChangeListener((group, checkedId) -> {
                int position = getAdapterPosition();
                if (binding || position == RecyclerView.NO_POSITION) return;
                int sesuai = checkedId == R.id.rb_tidak_sesuai ? NOT_MATCHING : checkedId == R.id.rb_na ? NOT_APPLICABLE : MATCHING;
                answer(position, sesuai);
                show(this, items.get(position));
            });
            remarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (binding || position == RecyclerView.NO_POSITION) return;
                    remark(position, s.toString());
                }
            });
            sparepartButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onReplaceSparepart(position, items.get(position));
            });
            photoButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onTakePhoto(position, items.get(position));
            });
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_zaldara_form_assign, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        tbl_zaldara_preventive_trans_header item = items.get(position);
        holder.binding = true;
        holder.itemText.setText(item.getItem_isian());
        holder.naButton.setVisibility(item.isNeed_na() ? View.VISIBLE : View.GONE);
        holder.answerGroup.check(item.isSesuai() == NOT_MATCHING ? R.id.rb_tidak_sesuai
                : item.isSesuai() == NOT_APPLICABLE ? R.id.rb_na : R.id.rb_sesuai);
        holder.remarkEdit.setText(isRadio(item) ? "" : item.getKeterangan());
        show(holder, item);
        holder.binding = false;
    }

    /** The remark box and the sparepart button follow the answer; the photo's name once taken. */
    public void show(Holder holder, tbl_zaldara_preventive_trans_header item) {
        boolean notMatching = item.isSesuai() == NOT_MATCHING;
        boolean typed = item.isSesuai() != NOT_APPLICABLE && (!isRadio(item) || notMatching);
        if (typed && isRadio(item)) {
            holder.binding = true;
            holder.remarkEdit.setText(item.getKeterangan());
            holder.binding = false;
        }
        holder.remarkEdit.setVisibility(typed ? View.VISIBLE : View.GONE);
        holder.sparepartButton.setVisibility(notMatching ? View.VISIBLE : View.GONE);
        boolean photo = !TextUtils.isEmpty(item.getUpload_path());
        holder.photoText.setVisibility(photo ? View.VISIBLE : View.GONE);
        holder.photoText.setText(photo ? item.getUpload_path() : "");
    }
}
