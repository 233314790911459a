/*
 * Shows follow-up rows (tbl_sap_hr) as cards whose colours and labels depend on each row's status,
 * and offers follow-up actions after a server check. Each bind attaches a FollowupClickListener
 * that holds the row's position. checkCancellation opens the shared DateFormatter progress dialog
 * and sends the check request. CheckCancelCallback closes that dialog on every outcome. A positive
 * answer with no warning opens a three-option bottom sheet, and its OptionSelectListener starts
 * the inspection, added-time or cancellation screen with the row's data; failed calls offer a
 * retry that calls checkCancellation again with the same row and position.
 */
package app.sap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.BottomOptionDialog;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.caroline.listener.BottomOptionListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.sap.activity.AddedTimeActivity;
import com.calnovik.sap.activity.CancelHighriskActivity;
import com.calnovik.sap.activity.FollowUpHighRisk;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsGeneralSAP.ClsCheckPembatalanTaskHR;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.FollowUpViewHolder> {
    /**
     * Used for resources, preferences, dialogs and starting screens, and later cast to
     * AppCompatActivity and Activity, so it must be an activity context.
     */
    public Context context;
    /**
     * Item count and positions come straight from this list, and OptionSelectListener also reads
     * its size and an item near its end.
     */
    public List<tbl_sap_hr> items;

    public FollowUpAdapter(Context context, List<tbl_sap_hr> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FollowUpViewHolder holder, final int position) {
        // The time text is the row's jam_followup appended to an empty ViewUtils builder.
        holder.tvTime.setText(ViewUtils.newBuilder("").append(items.get(position).getJam_followup()).toString());
        // Converts the stored yyyy-MM-dd'T'HH:mm:ss timestamp into the dd MMM yyyy form for
        // display.
        holder.tvDate.setText(ApiContainer.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", items.get(position).getTanggal()));

        // Status is compared ignoring case. Every branch sets the card colour, indicator, both
        // text colours, both texts and the label, so a recycled holder never keeps the previous
        // row's look. Any status not listed falls to the last branch, which looks the same as this
        // one.
        if (items.get(position).getStatus().equalsIgnoreCase("BELUM ADA INSPEKSI")) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.indicatorView.setBackgroundResource(com.calnovik.onepama.sap.R.drawable.bg_outline_blue);
            ViewUtils.setTextViewColor(context, R.color.text1, holder.tvTime);
            ViewUtils.setTextViewColor(context, R.color.text1, holder.tvCondition);
            holder.tvCondition.setText(items.get(position).getStatus());
            holder.tvStatus.setText(items.get(position).getRemark());
            holder.tvStatusLabel.setText("Status :");
        } else if (items.get(position).getStatus().equalsIgnoreCase("IN PROGRESS")) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.indicatorView.setBackgroundResource(com.calnovik.onepama.sap.R.drawable.bg_outline_blue);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvTime);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvCondition);
            holder.tvCondition.setText(items.get(position).getStatus());
            holder.tvStatus.setText(items.get(position).getRemark());
            // Only in-progress rows get the "Progress :" label; every other branch uses "Status
            // :".
            holder.tvStatusLabel.setText("Progress :");
        } else if (items.get(position).getStatus().equalsIgnoreCase("LANJUT OPERASI")) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconGreen));
            holder.indicatorView.setBackgroundResource(com.calnovik.onepama.sap.R.drawable.bg_outline_green);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvTime);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvCondition);
            holder.tvCondition.setText(items.get(position).getStatus());
            holder.tvStatus.setText(items.get(position).getRemark());
            holder.tvStatusLabel.setText("Status :");

        } else if (items.get(position).getStatus().equalsIgnoreCase("STOP OPERASI")) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconRed));
            holder.indicatorView.setBackgroundResource(com.calnovik.onepama.sap.R.drawable.bg_outline_red);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvTime);
            ViewUtils.setTextViewColor(context, R.color.white, holder.tvCondition);
            holder.tvCondition.setText(items.get(position).getStatus());
            holder.tvStatus.setText(items.get(position).getRemark());
            holder.tvStatusLabel.setText("Status :");
        } else {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.indicatorView.setBackgroundResource(com.calnovik.onepama.sap.R.drawable.bg_outline_blue);
            ViewUtils.setTextViewColor(context, R.color.text1, holder.tvTime);
            ViewUtils.setTextViewColor(context, R.color.text1, holder.tvCondition);
            holder.tvCondition.setText(items.get(position).getStatus());
            holder.tvStatus.setText(items.get(position).getRemark());
            holder.tvStatusLabel.setText("Status :");
        }

        // A new listener is made on each bind and holds this adapter and the bind-time position.
        holder.cardView.setOnClickListener(new FollowupClickListener(this, position));
    }

    @NonNull
    @Override
    public FollowUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent (attachToRoot false) because RecyclerView adds the item view
        // itself.
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.sap.R.layout.item_sap_highrisk, parent, false);
        return new FollowUpViewHolder(v);
    }

    /**
     * Sends the stored token and the row's pid to GetCheckingPembatalanHR. The call runs
     * asynchronously and its result goes to CheckCancelCallback together with the row and
     * position. Both retry listeners call this method again with the same arguments.
     */
    public void checkCancellation(final tbl_sap_hr tblSapHr, final int position) {
        SecurePreferences preferences = new SecurePreferences(context);
        // The dialog is kept in the static DateFormatter.progressDialog, and the callback
        // dismisses it through that field, so it has to be shown before the call is queued.
        DateFormatter.showProgressDialog(context, context.getResources().getString(R.string.please_wait), "Submit data...");
        Call<ClsCheckPembatalanTaskHR> call = ServiceSAP.getClientSAP().GetCheckingPembatalanHR
                (preferences.getString("token"), tblSapHr.getPid(), preferences.getString(""));
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the
        // callback can open dialogs directly.
        call.enqueue(new CheckCancelCallback(this, tblSapHr, position));
    }

    /**
     * Caches the card's views once per holder, looked up by ids from the sap module's R.
     */
    public class FollowUpViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvCondition, tvStatus, tvStatusLabel, tvTime, tvDate;
        public View indicatorView;

        public FollowUpViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(com.calnovik.onepama.sap.R.id.cv_master);
            tvStatus = itemView.findViewById(com.calnovik.onepama.sap.R.id.tv_status);
            tvCondition = itemView.findViewById(com.calnovik.onepama.sap.R.id.tv_kondisi);
            tvStatusLabel = itemView.findViewById(com.calnovik.onepama.sap.R.id.tv_label_status);
            tvTime = itemView.findViewById(com.calnovik.onepama.sap.R.id.tv_jam);
            indicatorView = itemView.findViewById(com.calnovik.onepama.sap.R.id.v_indicator);
            tvDate = itemView.findViewById(com.calnovik.onepama.sap.R.id.tv_tgl);
        }
    }

    /**
     * Holds the adapter, row and position so that the option chosen later, or a retry, acts on the
     * same row.
     */
    public class CheckCancelCallback implements Callback<ClsCheckPembatalanTaskHR> {
        public final FollowUpAdapter adapter;
        public final tbl_sap_hr item;
        public final int position;

        public CheckCancelCallback(FollowUpAdapter adapter, tbl_sap_hr item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onResponse(@NonNull Call<ClsCheckPembatalanTaskHR> call, @NonNull Response<ClsCheckPembatalanTaskHR> response) {
            // There are three outcomes: a successful HTTP reply with status true or status false,
            // and a non-successful HTTP reply. onFailure covers calls that got no reply.
            if (response.isSuccessful()) {
                final ClsCheckPembatalanTaskHR body = response.body();
                if (body.isStatus()) {
                    try {
                        // Any exception from dismissing is swallowed so that handling of the reply
                        // continues.
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // A warning shows the server remarks as an error dialog and no options are
                    // offered.
                    if (body.isWarning()) {
                        ApiContainer.showErrorDialog(adapter.context, body.getRemarks());
                    } else {
                        // The order the options are added fixes the index that
                        // OptionSelectListener receives: 0 is inspection, 1 is added time and 2 is
                        // cancellation.
                        ArrayList<ClsBottomOption> options = new ArrayList<>();
                        ClsBottomOption option1 = new ClsBottomOption();
                        option1.setText("Melakukan inspeksi");
                        options.add(option1);
                        ClsBottomOption option2 = new ClsBottomOption();
                        option2.setText("Tambahan Waktu Aktivitas HR");
                        options.add(option2);
                        ClsBottomOption option3 = new ClsBottomOption();
                        option3.setText("Pembatalan");
                        options.add(option3);
                        BottomOptionDialog dialog = new BottomOptionDialog();
                        dialog.title = "Pilih aktivitas yang anda perlukan";
                        dialog.options = options;
                        dialog.listener = new OptionSelectListener(this);
                        // This cast needs the adapter's context to be an AppCompatActivity to
                        // reach its support fragment manager.
                        dialog.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), "Bottom Option");
                    }
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // When status is false, the server remarks are shown in a snackbar with the
                    // "merah" style.
                    new SnackbarHelper(adapter.context, body.getRemarks(), "merah");
                }
            } else {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A non-successful HTTP reply shows a retry dialog whose listener repeats the
                // check for this row.
                ApiContainer.showRetryDialog(adapter.context, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", new CheckFailedRetryListener(this));
            }
        }

        @Override
        public void onFailure(@NonNull Call<ClsCheckPembatalanTaskHR> call, @NonNull Throwable t) {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // A transport failure shows the same message and also repeats the check, through a
            // separate listener class.
            ApiContainer.showRetryDialog(adapter.context, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", new CheckErrorRetryListener(this));
        }

        public class OptionSelectListener implements BottomOptionListener {
            public final CheckCancelCallback callback;

            public OptionSelectListener(CheckCancelCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int position) {
                if (position == 0) {
                    // Inspection opens FollowUpHighRisk with the row's ids, locations, department
                    // and upload status through a plain startActivity, so no result comes back.
                    Intent intent = new Intent(callback.adapter.context, FollowUpHighRisk.class);
                    intent.putExtra("pid_header", callback.item.getPid());
                    intent.putExtra("pid_hr", callback.item.getPid_hr());
                    intent.putExtra("", callback.item.getNrp_pic());
                    intent.putExtra("lokasi_hr", callback.item.getLokasi_hr());
                    intent.putExtra("lokasi_pelaksanaan", callback.item.getLokasi_pelaksanaan());
                    intent.putExtra("", callback.item.getDept_in_charge_code());
                    intent.putExtra("pic_dept_desc", callback.item.getDept_in_charge());
                    intent.putExtra("status_upload", callback.item.getUpload_status());
                    callback.adapter.context.startActivity(intent);
                } else if (position == 1) {
                    // Added time is refused for the first row whenever the list has more than one
                    // row. For example, with 3 rows, choosing it on row 0 shows "Tidak bisa di jam
                    // pertama", while a list of 1 row lets row 0 through.
                    if (callback.adapter.items.size() > 1 && callback.position == 0) {
                        ApiContainer.showTitledDialog(callback.adapter.context, "Info", "Tidak bisa di jam pertama");
                    } else {
                        Intent intent = new Intent(callback.adapter.context, AddedTimeActivity.class);
                        intent.putExtra("header", "Penambahan Waktu");
                        intent.putExtra("pid_hr", callback.item.getPid_hr());
                        intent.putExtra("jam_inspeksi", callback.item.getJam_followup());
                        // jam_akhir is the follow-up time of the row that ViewUtils.getFromEnd
                        // picks from the adapter list with argument 1. The request code 101 lets
                        // the host activity tell this result apart from the cancellation result
                        // (102).
                        intent.putExtra("jam_akhir", ((tbl_sap_hr) ViewUtils.getFromEnd(callback.adapter.items, 1)).getJam_followup());
                        ((Activity) callback.adapter.context).startActivityForResult(intent, 101);
                    }
                } else if (position == 2) {
                    // Cancellation opens CancelHighriskActivity for a result with request code
                    // 102, sending both pid_hr and the row's own pid as pid_hr_followup.
                    Intent intent = new Intent(callback.adapter.context, CancelHighriskActivity.class);
                    intent.putExtra("header", "Pembatalan");
                    intent.putExtra("pid_hr", callback.item.getPid_hr());
                    intent.putExtra("lokasi_hr", callback.item.getLokasi_hr());
                    intent.putExtra("lokasi_pelaksanaan", callback.item.getLokasi_pelaksanaan());
                    intent.putExtra("distrik", callback.item.getDistrik());
                    intent.putExtra("posisi", callback.item.getPos_pic());
                    intent.putExtra("jam_inspeksi", callback.item.getJam_followup());
                    intent.putExtra("pid_hr_followup", callback.item.getPid());
                    ((Activity) callback.adapter.context).startActivityForResult(intent, 102);
                }
                // Runs after every choice, including a refused added-time request and any index
                // other than 0 to 2.
                dialog.dismiss();
            }
        }

        /**
         * Used from onFailure; its click repeats the whole check, which shows the progress dialog
         * again.
         */
        public class CheckErrorRetryListener implements SweetAlertDialog.OnSweetClickListener {
            public final CheckCancelCallback callback;

            public CheckErrorRetryListener(CheckCancelCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                callback.adapter.checkCancellation(callback.item, callback.position);
            }
        }

        /**
         * Used for non-successful HTTP replies; its click does the same thing as
         * CheckErrorRetryListener.
         */
        public class CheckFailedRetryListener implements SweetAlertDialog.OnSweetClickListener {
            public final CheckCancelCallback callback;

            public CheckFailedRetryListener(CheckCancelCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                callback.adapter.checkCancellation(callback.item, callback.position);
            }
        }
    }
}
