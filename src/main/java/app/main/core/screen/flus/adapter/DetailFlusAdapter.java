package app.main.core.screen.flus.adapter;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.general.jiep.flus.activity.DetailFlusUserActivity;
import com.calnovik.general.jiep.flus.model.TasklistDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.flus.callback.CameraPermissionClickListener;
import app.flus.callback.StoragePermissionClickListener;

/**
 * The deviations of one delivery task (ServiceFlus/GetTasklistDetail) on DetailFlusUserActivity: per
 * trip the route, driver, unit, planned and actual times; the follow-up fields (reason, coaching
 * result, action plan) and the evidence photo. A row the server marks is_enabled is editable while the
 * task is open (status 1): its fields write into the row, "Upload Evidence" offers camera or gallery for
 * that row (activity.selectedIndex) and "Hapus" deletes its evidence.
 */
public class DetailFlusAdapter extends RecyclerView.Adapter<DetailFlusAdapter.DetailHolder> {

    public final DetailFlusUserActivity activity;
    public final List<TasklistDetail> items;
    public final int status;

    public DetailFlusAdapter(DetailFlusUserActivity activity, List<TasklistDetail> items, int status) {
        this.activity = activity;
        this.items = items;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(activity).inflate(R.layout.item_detail_flus, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailHolder h, int position) {
        TasklistDetail item = items.get(position);
        boolean editable = item.getIs_enabled() && status == 1;
        h.dateText.setText(item.getTransaction_date() + "  " + item.getTrayek_session());
        h.trayekText.setText(item.getTrayek_location() + " (" + item.getEquip_number() + ")");
        h.driverText.setText(item.getDriver_name() + " - " + item.getDriver_nrp());
        h.jamText.setText("Berangkat " + item.getJam_berangkat_plan() + " / " + item.getJam_berangkat_act()
                + "   Tiba " + item.getJam_tiba_plan() + " / " + item.getJam_tiba_act());
        h.deviasiText.setText("Deviasi : " + item.getDeviasi() + " menit  " + (item.getKeterangan() == null ? "" : item.getKeterangan()));

        bindField(h.reasonEdit, item.getReason_deviasi(), editable, item::setReason_deviasi);
        bindField(h.resultEdit, item.getResult_cnc(), editable, item::setResult_cnc);
        bindField(h.actionEdit, item.getObs_action_plan(), editable, item::setObs_action_plan);

        boolean hasEvidence = !TextUtils.isEmpty(item.getEvidence_path());
        h.evidenceImage.setVisibility(hasEvidence ? View.VISIBLE : View.GONE);
        if (hasEvidence) {
            Glide.with(activity).load(item.getEvidence_path()).into(h.evidenceImage);
        }
        h.uploadButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        h.deleteButton.setVisibility(editable && hasEvidence ? View.VISIBLE : View.GONE);
        h.uploadButton.setOnClickListener(v -> {
            activity.selectedIndex = h.getAdapterPosition();
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_evidence_flus);
            dialog.findViewById(R.id.btnCamera).setOnClickListener(new CameraPermissionClickListener(activity, dialog));
            dialog.findViewById(R.id.btnGallery).setOnClickListener(new StoragePermissionClickListener(activity, dialog));
            dialog.show();
        });
        h.deleteButton.setOnClickListener(v -> activity.deleteEvidence(item.getPid(), h.getAdapterPosition()));
    }

    public interface Setter {
        void set(String value);
    }

    private static void bindField(EditText edit, String value, boolean editable, Setter setter) {
        Object old = edit.getTag();
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.setText(value == null ? "" : value);
        edit.setEnabled(editable);
        edit.setBackgroundResource(editable ? R.drawable.bg_edittext_user_flus : R.drawable.bg_edittext_user_flus_disable);
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                setter.set(s.length() == 0 ? null : s.toString());
            }
        };
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        public final TextView dateText, trayekText, driverText, jamText, deviasiText;
        public final EditText reasonEdit, resultEdit, actionEdit;
        public final ImageView evidenceImage;
        public final Button uploadButton, deleteButton;

        public DetailHolder(View v) {
            super(v);
            dateText = v.findViewById(R.id.tvDate);
            trayekText = v.findViewById(R.id.tvTrayek);
            driverText = v.findViewById(R.id.tvDriver);
            jamText = v.findViewById(R.id.tvJam);
            deviasiText = v.findViewById(R.id.tvDeviasi);
            reasonEdit = v.findViewById(R.id.edtReason);
            resultEdit = v.findViewById(R.id.edtResult);
            actionEdit = v.findViewById(R.id.edtActionPlan);
            evidenceImage = v.findViewById(R.id.imgEvidence);
            uploadButton = v.findViewById(R.id.btnUpload);
            deleteButton = v.findViewById(R.id.btnDelete);
        }
    }
}
