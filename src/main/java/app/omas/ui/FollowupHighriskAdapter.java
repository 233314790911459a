/*
 * Lists high-risk follow-up entries in a RecyclerView and runs a server check before letting a
 * user act on one. Binding fills each card from the entry at that position. checkCancellation
 * opens a progress dialog and asks the SAP client whether the entry's task may proceed.
 * CheckPembatalanCallback turns the answer into an error dialog, a snackbar, a retry prompt or a
 * bottom sheet of choices. The dialog opened there is closed again through
 * DateFormatter.progressDialog on every callback path, so opening and closing must stay paired,
 * and each retry calls checkCancellation again with the same entry and position.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.BottomOptionDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.auth.account.SnackbarHelper;
import app.caroline.listener.BottomOptionListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsGeneralSAPOmas;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the context, which must be an AppCompatActivity for the bottom sheet shown later, and the
 * list that getItemCount and every bind read directly.
 */
public class FollowupHighriskAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsLRCS> items;

    public FollowupHighriskAdapter(Context context, List<ClsLRCS> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // Inflates without attaching to the parent; RecyclerView attaches the row itself.
        v = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.omas.R.layout.item_sap_highrisk_omas, viewGroup, false);
        return new FollowupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns a FollowupViewHolder.
        FollowupViewHolder holder = (FollowupViewHolder) viewHolder;
        holder.jam.setText(ViewUtils.newBuilder("").append(items.get(i).getJam_followup()).toString());
        // Parses the entry date with the pattern yyyy-MM-dd'T'HH:mm:ss and shows it as dd MMM
        // yyyy. The time of day is dropped from this label; the hour appears separately in jam.
        holder.tanggal.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy", items.get(i).getTanggal()));
        // Card color, indicator and text colors are set on every bind because holders are
        // recycled; without this a row could keep the look of the entry it showed before.
        holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        holder.indicator.setBackgroundResource(com.calnovik.onepama.omas.R.drawable.bg_outline_blue_omas);
        ViewUtils.setTextViewColor(context, R.color.text1, holder.jam);
        ViewUtils.setTextViewColor(context, R.color.text1, holder.kondisi);
        holder.kondisi.setText(items.get(i).getStatus());
        holder.status.setText(items.get(i).getRemark());
        holder.labelStatus.setText("Status :");
        // The listener receives this adapter and the bind-time index, not the entry itself.
        holder.card.setOnClickListener(new FollowupHighriskClickListener(this, i));
    }

    /**
     * Shows the progress dialog and enqueues the check, then returns at once. The dialog stays up
     * until CheckPembatalanCallback dismisses it on whichever path the reply takes. The entry and
     * position travel with the callback so a retry repeats exactly this request.
     */
    public void checkCancellation(ClsLRCS lrcs, int position) {
        SecurePreferences preferences = new SecurePreferences(context);
        DateFormatter.showProgressDialog(context, context.getResources().getString(R.string.please_wait),
                "Submit data...");
        // Sends the stored token, the entry's pid and a second stored preference value. Retrofit's
        // enqueue runs the request off the main thread and delivers the result to the callback on
        // it.
        ServiceMtbu.getClientSAP().GetCheckingPembatalanHR(preferences.getString("token"),
                lrcs.getPid(),
                preferences.getString(""))
                .enqueue(new CheckPembatalanCallback(this, lrcs, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per holder so later binds reuse them.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView jam, kondisi, status, tanggal, labelStatus;
        public View indicator;

        public FollowupViewHolder(View view) {
            super(view);
            card = view.findViewById(com.calnovik.onepama.omas.R.id.cv_master);
            jam = view.findViewById(com.calnovik.onepama.omas.R.id.tv_jam);
            kondisi = view.findViewById(com.calnovik.onepama.omas.R.id.tv_kondisi);
            status = view.findViewById(com.calnovik.onepama.omas.R.id.tv_status);
            labelStatus = view.findViewById(com.calnovik.onepama.omas.R.id.tv_label_status);
            indicator = view.findViewById(com.calnovik.onepama.omas.R.id.v_indicator);
            tanggal = view.findViewById(com.calnovik.onepama.omas.R.id.tv_tgl);
        }
    }

    /**
     * Routes the check reply and keeps the adapter, entry and position so its nested listeners can
     * retry or launch for the same row.
     */
    public class CheckPembatalanCallback implements Callback<ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR> {
        public final int position;
        public final FollowupHighriskAdapter adapter;
        public final ClsLRCS lrcs;

        public CheckPembatalanCallback(FollowupHighriskAdapter adapter, ClsLRCS lrcs, int position) {
            this.adapter = adapter;
            this.lrcs = lrcs;
            this.position = position;
        }

        @Override
        public void onResponse(Call<ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR> call, Response<ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR> response) {
            // Only a successful HTTP status leads to reading the body; any other status goes to
            // the retry prompt.
            if (response.isSuccessful()) {
                ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR returnValue = response.body();
                if (returnValue.isStatus()) {
                    try {
                        // Wrapped so any exception thrown while closing the shared dialog is
                        // ignored and the reply is still handled.
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // Even with status true, a warning flag blocks the action: its remarks show as
                    // an error dialog and no options are offered.
                    if (returnValue.isWarning()) {
                        ApiContainer.showErrorDialog(context, returnValue.getRemarks());
                    } else {
                        // Builds a sheet with a single choice at index 0, which
                        // InspectionOptionListener maps to launching the inspection module.
                        ArrayList<ClsBottomOption> bShipOptionArrayList = new ArrayList<>();

                        ClsBottomOption option = new ClsBottomOption();
                        option.setText("Melakukan inspeksi");
                        bShipOptionArrayList.add(option);
                        BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
                        bottomOptionDialog.title = "Pilih aktivitas yang anda perlukan";
                        bottomOptionDialog.options = bShipOptionArrayList;
                        bottomOptionDialog.listener = new InspectionOptionListener(this);
                        // The cast requires context to be an AppCompatActivity, whose support
                        // fragment manager hosts the sheet.
                        bottomOptionDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "Bottom Option");
                    }
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // With status false, the server remarks appear in a snackbar using the red
                    // style keyword.
                    new SnackbarHelper(context, returnValue.getRemarks(), "merah");
                }
            } else {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // A non-success HTTP reply offers a retry that repeats the same check.
                ApiContainer.showRetryCallback(context, new RetryOnFailureListener(this));
            }
        }

        @Override
        public void onFailure(Call<ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR> call, Throwable t) {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            // A transport failure, such as no connection, gets the same retry prompt through a
            // separate listener whose click does the same thing.
            ApiContainer.showRetryCallback(context, new RetryOnErrorListener(this));
        }

        public class RetryOnErrorListener implements SweetAlertDialog.OnSweetClickListener {
            public final CheckPembatalanCallback callback;

            public RetryOnErrorListener(CheckPembatalanCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                // position here is the enclosing callback's field, the same value as
                // callback.position.
                adapter.checkCancellation(callback.lrcs, position);
            }
        }

        /**
         * Acts on the choice made in the bottom sheet for this callback's entry.
         */
        public class InspectionOptionListener implements BottomOptionListener {

            public final CheckPembatalanCallback callback;

            public InspectionOptionListener(CheckPembatalanCallback checkPembatalanCallback) {
                this.callback = checkPembatalanCallback;
            }

            @Override
            public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption clsBottomOption, int position) {
                // This position parameter is the option index in the sheet and shadows the
                // callback's row position, which is why the row index is read as callback.position
                // below.
                if (position == 0) {
                    // The launch string is built in this order: pid, then the #pid_hr~ marker,
                    // then pid again, then nrp_gl_1 with no marker before it. lokasi_hr and
                    // lokasi_pelaksanaan follow, each after its own marker. The module launcher
                    // receives this single string.
                    new ModuleLauncher(callback.adapter.context,
                            ViewUtils.newBuilder("")
                                    .append(callback.lrcs.getPid())
                                    .append("#pid_hr~").append(callback.lrcs.getPid())
                                    .append("")
                                    .append(callback.lrcs.getNrp_gl_1())
                                    .append("#llokasi_hr~")
                                    .append(callback.lrcs.getLokasi_hr())
                                    .append("#lokasi_pelaksanaan~")
                                    .append(callback.lrcs.getLokasi_pelaksanaan())
                                    .toString());
                } else if (position == 1) {
                    // Index 1 shows a blocking notice only when the list holds more than one entry
                    // and the checked row is the first; in every other case nothing happens for
                    // it.
                    if (callback.adapter.items.size() > 1) {
                        if (callback.position == 0) {
                            ApiContainer.showTitledDialog(callback.adapter.context, "Info", "Tidak bisa di jam pertama");
                        }
                    }
                }
                // The sheet closes after every selection, including indexes that trigger nothing.
                dialog.dismiss();
            }
        }

        public class RetryOnFailureListener implements SweetAlertDialog.OnSweetClickListener {

            public final CheckPembatalanCallback callback;

            public RetryOnFailureListener(CheckPembatalanCallback checkPembatalanCallback) {
                this.callback = checkPembatalanCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Same retry as for transport errors: it reopens the progress dialog and sends the
                // check again for the stored entry and row.
                adapter.checkCancellation(callback.lrcs, position);
            }
        }
    }
}
