/*
 * Shows one row per tbl_ins_obs_pemeriksaan item in a RecyclerView: a parameter with a pair of
 * result buttons, plus a second pair inside an expandable section for the over result.
 * onCreateViewHolder inflates one layout into ParameterViewHolder, which looks its views up once.
 * onBindViewHolder then restyles those views from the row's result and result_over values, setting
 * colors, enabled state and visibility in each branch because holders are reused across rows.
 * Button clicks either open a confirmation banner through ApiContainer.showProblemBanner, passing
 * listener objects that receive this adapter and the row position, or open SAPDetailReview for
 * rows already marked "TIDAK AMAN". The isLocked, isViewOnly and type flags and the stored
 * "sap_nrp" preference decide which controls are enabled or shown.
 */
package app.inspection.parameter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.sap.callback.CloseDialogClickListener;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_ins_obs_pemeriksaan;
import com.calnovik.sap.activity.SAPDetailReview;
import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;

import com.bumptech.glide.Glide;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ParameterAdapter extends RecyclerView.Adapter {

    /**
     * Used for colors, Glide loads and starting activities; the info click casts it to
     * PelaksanaanInspeksi, so any other Context makes that tap throw ClassCastException.
     */
    public Context context;
    /**
     * Read by position on every bind and every click; the constructor keeps the caller's list
     * reference rather than a copy.
     */
    public List<tbl_ins_obs_pemeriksaan> items;
    /**
     * When true, the over button stays hidden unless the row already has a non-empty result_over.
     */
    public boolean isViewOnly;
    /**
     * Its "sap_nrp" entry is compared, ignoring case, with each row's created_by to hide the over
     * button on the user's own rows.
     */
    public SecurePreferences preferences;
    /**
     * Must not be null: every bind calls equalsIgnoreCase on it.
     */
    public String type;
    /**
     * Only consulted when the primary result is neither "AMAN" nor "TIDAK AMAN"; a recorded result
     * controls the buttons regardless of this flag.
     */
    public boolean isLocked;

    public ParameterAdapter(Context context, List<tbl_ins_obs_pemeriksaan> items, SecurePreferences preferences,
                            String type, boolean isLocked, boolean isViewOnly) {
        this.context = context;
        this.items = items;
        this.preferences = preferences;
        this.type = type;
        this.isLocked = isLocked;
        this.isViewOnly = isViewOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored
        // since there is a single row layout.
        return new ParameterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspeksi_parameter, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates ParameterViewHolder.
        ParameterViewHolder parameterViewHolder = (ParameterViewHolder) holder;

        parameterViewHolder.parameterText.setText(
                items.get(i).getParameter_pemeriksaan()
        );

        // The item is read inside the listener, so the dialog shows whatever item sits at index i
        // when tapped, not at bind time.
        parameterViewHolder.infoImage.setOnClickListener(view -> {
            PelaksanaanInspeksi activity = (PelaksanaanInspeksi) context;
            tbl_ins_obs_pemeriksaan item = items.get(i);
            Dialog dialog = new Dialog(activity);
            // Not cancelable, so back and outside touches do nothing; only the close icon's
            // listener dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.wnd_standar_parameter);
            ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new CloseDialogClickListener(activity, dialog));
            TextView standardText = dialog.findViewById(R.id.tv_standar);
            TextView kodeText = dialog.findViewById(R.id.tv_kode);
            ImageView parameterImage = dialog.findViewById(R.id.img_parameter);
            standardText.setText(item.getStandard_parameter());
            kodeText.setText(item.getKode_bahaya());

            // The URL is BASE_URL, then "UploadInsObs/", then the stored image name; an image
            // "a.jpg" yields BASE_URL + "UploadInsObs/a.jpg". Failed loads show picture_error.
            Glide.with(activity).asBitmap().load(ServerConfig.BASE_URL + "UploadInsObs/" + item.getImage())
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888).fitCenter()
                    .placeholder(com.calnovik.onepama.R.color.placeholder_grey_20).error(R.drawable.picture_error)
                    .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                    .into(parameterImage);
            dialog.show();
        });

        // nullToBlank keeps a null result from throwing, so it falls to the final else; matching
        // ignores case, so "aman" also takes this branch.
        if (ApiContainer.nullToBlank(items.get(i).getResult()).equalsIgnoreCase("AMAN")) {
            parameterViewHolder.okButton.setBackgroundResource(R.drawable.bg_green);
            parameterViewHolder.notOkButton.setBackgroundResource(R.drawable.bg_outline_blue);

            parameterViewHolder.okButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.sapWhite));
            parameterViewHolder.notOkButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));

            // Both buttons are disabled for a recorded "AMAN" result, even when isLocked is false.
            parameterViewHolder.okButton.setEnabled(false);
            parameterViewHolder.notOkButton.setEnabled(false);

            parameterViewHolder.temuanImage.setVisibility(View.GONE);
            parameterViewHolder.statusSapText.setVisibility(View.GONE);
            parameterViewHolder.kodeResikoText.setVisibility(View.GONE);
        } else if (ApiContainer.nullToBlank(items.get(i).getResult()).equalsIgnoreCase("TIDAK AMAN")) {
            parameterViewHolder.okButton.setBackgroundResource(R.drawable.bg_outline_blue);
            parameterViewHolder.notOkButton.setBackgroundResource(R.drawable.bg_red);

            parameterViewHolder.okButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));
            parameterViewHolder.notOkButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.sapWhite));

            parameterViewHolder.okButton.setEnabled(false);
            // notOkButton stays enabled only so its click can open the ticket detail screen.
            parameterViewHolder.notOkButton.setEnabled(true);

            parameterViewHolder.temuanImage.setVisibility(View.VISIBLE);
            parameterViewHolder.statusSapText.setVisibility(View.VISIBLE);
            parameterViewHolder.statusSapText.setText("Status : " + items.get(i).getStatus_sap());
            parameterViewHolder.kodeResikoText.setVisibility(View.VISIBLE);
            parameterViewHolder.kodeResikoText.setText("Kode Resiko : " + items.get(i).getKode_bahaya());

            // Unlike the info dialog, getImage_sap is loaded as stored, with no base URL prefix.
            Glide.with(context).asBitmap().load(items.get(i).getImage_sap())
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888).centerCrop()
                    .placeholder(com.calnovik.onepama.R.color.white).error(R.drawable.picture_error)
                    .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                    .into(parameterViewHolder.temuanImage);
        } else {
            // Covers null, empty and any unrecognized result, resetting styles a recycled holder
            // may carry from another row.
            parameterViewHolder.okButton.setBackgroundResource(R.drawable.bg_outline_blue);
            parameterViewHolder.notOkButton.setBackgroundResource(R.drawable.bg_outline_blue);

            parameterViewHolder.okButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));
            parameterViewHolder.notOkButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));

            parameterViewHolder.temuanImage.setVisibility(View.GONE);
            parameterViewHolder.statusSapText.setVisibility(View.GONE);
            parameterViewHolder.kodeResikoText.setVisibility(View.GONE);

            if (isLocked) {
                parameterViewHolder.okButton.setEnabled(false);
                parameterViewHolder.notOkButton.setEnabled(false);
            } else {
                parameterViewHolder.okButton.setEnabled(true);
                parameterViewHolder.notOkButton.setEnabled(true);
            }
        }

        // Disabled buttons deliver no clicks, so this confirmation is reachable only while
        // okButton is enabled; ApproveSafeClickListener receives the adapter and the bound
        // position.
        parameterViewHolder.okButton.setOnClickListener(view ->
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK",
                        new ApproveSafeClickListener(this, i)));

        parameterViewHolder.notOkButton.setOnClickListener(v -> {
            // The result is re-read at click time: "TIDAK AMAN" opens SAPDetailReview with the
            // row's id_ticket as "ticketID", anything else asks for confirmation with
            // ApproveUnsafeClickListener.
            if (ApiContainer.nullToBlank(items.get(i).getResult()).equalsIgnoreCase("TIDAK AMAN")) {
                Intent intent = new Intent(context, SAPDetailReview.class);
                intent.putExtra("header", "Ticket Detail");
                intent.putExtra("ticketID", items.get(i).getId_ticket());
                context.startActivity(intent);
            } else {
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK",
                        new ApproveUnsafeClickListener(this, i));
            }
        });

        // Any type other than "inspeksi" (ignoring case) gets the observation label.
        if (type.equalsIgnoreCase("inspeksi")) {
            parameterViewHolder.overButton.setText("OVER INSPEKSI");
        } else {
            parameterViewHolder.overButton.setText("OVER OBSERVASI");
        }

        // The over check is offered only for results recorded by another user
        if (isViewOnly || TextUtils.isEmpty(items.get(i).getResult()) ||
                ApiContainer.nullToBlank(items.get(i).getCreated_by()).equalsIgnoreCase(preferences.getString("sap_nrp"))) {
            // Also hidden in view-only mode and while the row has no primary result, since an over
            // check needs an existing result.
            parameterViewHolder.overButton.setVisibility(View.GONE);
        } else {
            parameterViewHolder.overButton.setVisibility(View.VISIBLE);
        }

        // An existing over result overrides the rule above: the section opens with animation and
        // the button shows even for view-only or own rows.
        if (!TextUtils.isEmpty(items.get(i).getResult_over())) {
            parameterViewHolder.overLayout.setExpanded(true, true);
            parameterViewHolder.overButton.setVisibility(View.VISIBLE);
        } else {
            // The visibility test repeats the one above, so with no over result the button ends in
            // the same state as before.
            parameterViewHolder.overLayout.collapse();
            if (isViewOnly || TextUtils.isEmpty(items.get(i).getResult()) ||
                    ApiContainer.nullToBlank(items.get(i).getCreated_by()).equalsIgnoreCase(preferences.getString("sap_nrp"))) {
                parameterViewHolder.overButton.setVisibility(View.GONE);
            } else {
                parameterViewHolder.overButton.setVisibility(View.VISIBLE);
            }
        }

        // Same three-way styling as the primary result, applied to result_over and the over views.
        if (ApiContainer.nullToBlank(items.get(i).getResult_over()).equalsIgnoreCase("AMAN")) {
            parameterViewHolder.okOverButton.setBackgroundResource(R.drawable.bg_green);
            parameterViewHolder.notOkOverButton.setBackgroundResource(R.drawable.bg_outline_blue);

            parameterViewHolder.okOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.sapWhite));
            parameterViewHolder.notOkOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));

            parameterViewHolder.okOverButton.setEnabled(false);
            parameterViewHolder.notOkOverButton.setEnabled(false);

            parameterViewHolder.temuanOverImage.setVisibility(View.GONE);
            parameterViewHolder.statusSapOverText.setVisibility(View.GONE);
            parameterViewHolder.kodeResikoOverText.setVisibility(View.GONE);
        } else if (ApiContainer.nullToBlank(items.get(i).getResult_over()).equalsIgnoreCase("TIDAK AMAN")) {
            parameterViewHolder.okOverButton.setBackgroundResource(R.drawable.bg_outline_blue);
            parameterViewHolder.notOkOverButton.setBackgroundResource(R.drawable.bg_red);

            parameterViewHolder.okOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));
            parameterViewHolder.notOkOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.sapWhite));

            parameterViewHolder.okOverButton.setEnabled(false);
            // Left enabled so the click can open the over ticket's detail screen.
            parameterViewHolder.notOkOverButton.setEnabled(true);

            parameterViewHolder.temuanOverImage.setVisibility(View.VISIBLE);
            parameterViewHolder.statusSapOverText.setVisibility(View.VISIBLE);
            parameterViewHolder.statusSapOverText.setText("Status : " + items.get(i).getStatus_sap_over());
            parameterViewHolder.kodeResikoOverText.setVisibility(View.VISIBLE);
            // The risk code comes from the same kode_bahaya field as the primary section.
            parameterViewHolder.kodeResikoOverText.setText("Kode Resiko : " + items.get(i).getKode_bahaya());

            Glide.with(context).asBitmap().load(items.get(i).getImage_sap_over())
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888).centerCrop()
                    .placeholder(com.calnovik.onepama.R.color.white).error(R.drawable.picture_error)
                    .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                    .into(parameterViewHolder.temuanOverImage);
        } else {
            parameterViewHolder.okOverButton.setBackgroundResource(R.drawable.bg_outline_blue);
            parameterViewHolder.notOkOverButton.setBackgroundResource(R.drawable.bg_outline_blue);

            parameterViewHolder.okOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));
            parameterViewHolder.notOkOverButton.setTextColor(
                    ContextCompat.getColor(context, com.calnovik.onepama.R.color.text2));

            // isLocked is not checked here, so the over buttons are enabled whenever result_over
            // is empty or unrecognized.
            parameterViewHolder.okOverButton.setEnabled(true);
            parameterViewHolder.notOkOverButton.setEnabled(true);

            parameterViewHolder.temuanOverImage.setVisibility(View.GONE);
            parameterViewHolder.statusSapOverText.setVisibility(View.GONE);
            parameterViewHolder.kodeResikoOverText.setVisibility(View.GONE);
        }

        // Manual toggling does not persist: each rebind expands or collapses the section again
        // from result_over.
        parameterViewHolder.overButton.setOnClickListener(view -> {
            if (parameterViewHolder.overLayout.isExpanded()) {
                parameterViewHolder.overLayout.collapse();
            } else {
                parameterViewHolder.overLayout.setExpanded(true, true);
            }
        });

        // ObservationSafeClickListener receives the adapter and position; the banner uses the same
        // texts as the primary buttons.
        parameterViewHolder.okOverButton.setOnClickListener(view ->
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK",
                        new ObservationSafeClickListener(this, i)));

        parameterViewHolder.notOkOverButton.setOnClickListener(v -> {
            // Re-read at click time; "TIDAK AMAN" opens SAPDetailReview with id_ticket_over,
            // otherwise ObservationUnsafeClickListener handles the confirmation.
            if (ApiContainer.nullToBlank(items.get(i).getResult_over()).equalsIgnoreCase("TIDAK AMAN")) {
                Intent intent = new Intent(context, SAPDetailReview.class);
                intent.putExtra("header", "Ticket Detail");
                intent.putExtra("ticketID", items.get(i).getId_ticket_over());
                context.startActivity(intent);
            } else {
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK",
                        new ObservationUnsafeClickListener(this, i));
            }
        });
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it caches view lookups so
     * binding avoids repeated findViewById calls.
     */
    public class ParameterViewHolder extends RecyclerView.ViewHolder {
        public TextView parameterText;
        public ImageView infoImage;
        public Button okButton, notOkButton, overButton, okOverButton, notOkOverButton;
        public ExpandableLayout overLayout;
        public ImageView temuanImage, temuanOverImage;
        public TextView statusSapText, statusSapOverText;
        public TextView kodeResikoText, kodeResikoOverText;

        public ParameterViewHolder(View itemView) {
            super(itemView);
            // Each ID must exist in item_inspeksi_parameter; a missing one leaves the field null
            // and binding throws NullPointerException.
            parameterText = itemView.findViewById(R.id.tv_parametr);
            infoImage = itemView.findViewById(R.id.img_info);
            okButton = itemView.findViewById(R.id.btn_ok);
            notOkButton = itemView.findViewById(R.id.btn_not_ok);
            overButton = itemView.findViewById(R.id.btn_over);
            okOverButton = itemView.findViewById(R.id.btn_ok_over);
            notOkOverButton = itemView.findViewById(R.id.btn_not_ok_over);
            overLayout = itemView.findViewById(R.id.exp_over);
            temuanImage = itemView.findViewById(R.id.img_temuan);
            temuanOverImage = itemView.findViewById(R.id.img_temuan_over);
            statusSapText = itemView.findViewById(R.id.tv_status_sap);
            statusSapOverText = itemView.findViewById(R.id.tv_status_sap_over);
            kodeResikoText = itemView.findViewById(R.id.tv_kode_resiko_sap);
            kodeResikoOverText = itemView.findViewById(R.id.tv_kode_resiko_sap_over);
        }
    }
}
