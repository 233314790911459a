/*
 * Shows a meeting's attendance entries in a RecyclerView, with an optional footer row that holds
 * either a loading spinner or an error message with retry. Callers fill absenList and set
 * showFooter, then call showRetry to switch the footer between spinner and error. Tapping the
 * footer switches it back to the spinner and calls retryListener.onRetry. Each attendance row
 * shows member or guest details. A row the user may act on opens a MeetingOptionsDialog carrying
 * that row; that right comes from accessLevel or from the row's creator matching the username
 * stored in SharedPreferences.
 */
package app.meeting.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.meeting.dialog.MeetingOptionsDialog;
import app.text.ViewUtils;

public class AbsenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public SharedPreferences prefs;
    /**
     * Holds the most recently opened options dialog; a new instance is created on every permitted
     * row tap.
     */
    public MeetingOptionsDialog bottomSheet;
    /**
     * May be null; a footer tap then only switches the footer back to the spinner.
     */
    public AdapterRetryListener retryListener;
    /**
     * Shown in the error footer; while it is null the failed_desc string resource is shown
     * instead.
     */
    public String errorMessage;
    /**
     * When true, getItemCount adds one row after the data for the footer, and getItemViewType
     * marks that index as type 2.
     */
    public boolean showFooter = false;
    /**
     * Chooses the footer state at bind time: true shows the error layout and hides the spinner,
     * false does the opposite.
     */
    public boolean retryFailed = false;
    /**
     * A value of 1 lets the user act on every row; any other value limits the more button and the
     * dialog to rows whose creator matches the stored username.
     */
    public int accessLevel=0;

    public List<ClsAbsen> absenList = new ArrayList<>();

    public AbsenAdapter(Context context){
        this.context = context;
        // Read again on every bind and every row tap, so a changed stored username takes effect on
        // the next bind.
        prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        // With 3 entries and showFooter true the count is 4 and index 3 is the footer; with
        // showFooter false it is 3.
        return showFooter ? absenList.size() + 1 : absenList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows are type 1 and the footer is type 2; onCreateViewHolder switches on these same
        // values.
        int viewType = 1;
        if (showFooter && position == absenList.size()){
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        final int pos = position;
        if (holder instanceof AbsenViewHolder) {
            final AbsenViewHolder viewHolder = (AbsenViewHolder) holder;
            viewHolder.nameText.setText(absenList.get(pos).getName());
            // A getIs_pama value of 1 shows the NRP in upper case with the position title; any
            // other value shows the institution, a guest label and who added the entry.
            if (absenList.get(pos).getIs_pama()==1){
                viewHolder.infoText.setText(MessageFormat.format("{0} - {1}", absenList.get(pos).getNrp().toUpperCase(), absenList.get(pos).getPos_title()));
                viewHolder.statusText.setText("User Acme");
                viewHolder.statusText.setBackgroundResource(R.drawable.back_open);
                ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.colorPrimary, viewHolder.statusText);
                // Set in both branches because recycled holders keep the visibility left by their
                // previous row.
                viewHolder.info2Text.setVisibility(View.GONE);
            }
            else{
                viewHolder.infoText.setText(absenList.get(pos).getInstitusi());
                viewHolder.statusText.setText("TAMU");
                viewHolder.info2Text.setText(MessageFormat.format("Ditambahkan oleh: {0}", absenList.get(pos).getCreated_by_name()));
                viewHolder.info2Text.setVisibility(View.VISIBLE);
                viewHolder.statusText.setBackgroundResource(R.drawable.back_waiting);
                ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.orange, viewHolder.statusText);
            }

            // The stored username has all whitespace removed and is lowercased, then compared
            // ignoring case; for example a stored "ab cd" matches a creator of "ABCD". A missing
            // username falls back to the empty string.
            int visibility = (accessLevel == 1 || absenList.get(pos).getCreated_by().equalsIgnoreCase(Objects.requireNonNull(prefs.getString("username", "")).replaceAll("\\s", "").toLowerCase())) ? View.VISIBLE : View.GONE;
            viewHolder.moreLayout.setVisibility(visibility);
            // Joins the attendance date, check-in time and timezone with single spaces.
            viewHolder.timeText.setText(MessageFormat.format("{0} {1} {2}", absenList.get(pos).getAbsent_date(), absenList.get(pos).getAbsent_in(), absenList.get(pos).getTimezone()));

            // The listener keeps the index from bind time, so it relies on the adapter being
            // notified and rebinding after absenList changes.
            viewHolder.masterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same test as the more button's visibility, so a tap opens the dialog only on
                    // rows that show that button.
                    if (accessLevel == 1 || absenList.get(pos).getCreated_by().equalsIgnoreCase(Objects.requireNonNull(prefs.getString("username", "")).replaceAll("\\s", "").toLowerCase())) {
                        bottomSheet = new MeetingOptionsDialog();
                        bottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");

                        Bundle bundle = new Bundle();
                        // Tells the shared dialog which screen opened it;
                        // MeetingDetailClickListener uses a different value.
                        bundle.putString("activity", "absen_meeting");
                        bundle.putInt("position",pos);
                        // Carries accessLevel, not any per-row creator flag.
                        bundle.putInt("is_creator", accessLevel);
                        bundle.putSerializable("clsAbsen",absenList.get(pos));
                        bottomSheet.setArguments(bundle);
                    }
                }
            });

        } else if (holder instanceof RetryViewHolder){
            RetryViewHolder retryViewHolder = (RetryViewHolder)holder;

            // Both branches set both views because the footer holder can be rebound after either
            // state.
            if (retryFailed){
                retryViewHolder.errorLayout.setVisibility(View.VISIBLE);
                retryViewHolder.progress.setVisibility(View.GONE);
                retryViewHolder.errorText.setText(errorMessage != null ? errorMessage : context.getResources().getString(R.string.failed_desc));
            } else {
                retryViewHolder.errorLayout.setVisibility(View.GONE);
                retryViewHolder.progress.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v0 = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_member_absen, parent, false);
                return new AbsenViewHolder(v0);
            case 2:
                View v2 = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);
                return new RetryViewHolder(v2);
            default:
                // Any type other than 1 or 2 throws, so new row types must be added both here and
                // in getItemViewType.
                throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }
    }

    public static class AbsenViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout, moreLayout;
        public TextView nameText, infoText, timeText, statusText, info2Text;

        public AbsenViewHolder(@NonNull View itemView) {
            super(itemView);

            masterLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
            moreLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_more);
            nameText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_name);
            infoText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info);
            timeText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_time);
            statusText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_status);
            info2Text = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info2);
        }
    }

    /**
     * Not static, because its listeners call the adapter's showRetry and read retryListener.
     */
    public class RetryViewHolder extends RecyclerView.ViewHolder {
        public final SpinKitView progress;
        public final LinearLayout errorLayout;
        public final TextView errorText;

        public RetryViewHolder(final View view) {
            super(view);
            progress = view.findViewById(R.id.loadmore_progress);
            ImageButton retry = view.findViewById(R.id.loadmore_retry);
            errorText = view.findViewById(R.id.loadmore_errortxt);
            errorLayout = view.findViewById(R.id.loadmore_errorlayout);

            // The error area and the retry button behave the same: show the spinner first, then
            // request a reload.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });

            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    /**
     * errorMessage is only replaced when a non-null message is given, so a null keeps the previous
     * text. The index refreshed is size, the footer row, one past the last data row.
     */
    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryFailed = show;
        // Schedules a rebind of the footer row at index size.
        notifyItemChanged(absenList.size());
        if (errorMsg != null) {
            this.errorMessage = errorMsg;
        }
    }

}
