/*
 * Binds each ClsLKM.ClsDetailLKM item in the caller's list to one row of the rv_sim_lkm layout.
 * Each row shows the activity, the start and stop times, the durations and the mechanic, a captain
 * section and an optional photo. The adapter holds the caller's list by reference, so a value
 * entered in the duration adjustment dialog is written straight into that shared list as well as
 * onto the screen. Tapping the photo opens a full-screen viewer.
 */
package app.sim.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.DialogOptions;
import app.auth.account.ImageViewerDialog;
import app.auth.account.InputDialog;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * There is a single view type: onCreateViewHolder always returns an LkmViewHolder, and
 * onBindViewHolder casts back to it without checking.
 */
public class LkmActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This is the caller's list itself, not a copy, and getItemCount reads its size directly.
     */
    public List<ClsLKM.ClsDetailLKM> activities;

    public LkmActivityAdapter(Context context, List<ClsLKM.ClsDetailLKM> activities) {
        this.context        = context;
        this.activities     = activities;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Every branch below sets visibility both ways and reassigns the listeners, because a recycled
     * holder still carries the state of the row it showed before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LkmViewHolder viewHolder = (LkmViewHolder) holder;
        if (activities.get(position).getIsKapten() == 1) {
            viewHolder.captainLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.captainLayout.setVisibility(View.GONE);
        }
        //Input Text
        viewHolder.activityInput.setText(activities.get(position).getActivity());
        viewHolder.activityDetailInput.setText(activities.get(position).getActivity_detail());
        // Start and stop arrive as strings with a T separator and seconds. They pass through
        // ApiContainer.textOrEmpty and are then shown in yyyy-MM-dd HH:mm form, without the T and
        // the seconds.
        viewHolder.startInput.setText(DateFormatter.convertFormat("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(
                activities.get(position).getStart()
        )));
        viewHolder.stopInput.setText(DateFormatter.convertFormat("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(
                activities.get(position).getStop()
        )));
        viewHolder.durationInput.setText(String.valueOf(activities.get(position).getDuration()));
        viewHolder.nrpInput.setText(activities.get(position).getMekanik_nrp());
        viewHolder.nameInput.setText(activities.get(position).getMekanik_name());
        viewHolder.durationAdjInput.setText(String.valueOf(activities.get(position).getDuration_adj()));
        //Load Image
        if (!TextUtils.isEmpty(activities.get(position).getImage())){
            // The photo panel appears only for a non-empty image value, since TextUtils.isEmpty
            // treats both null and the empty string as empty.
            viewHolder.photoLayout.setVisibility(View.VISIBLE);
            // Glide shows img_placeholder until the image loads, then fades it in with the fade_in
            // animation. The same builder is configured and then sent into photoImage.
            RequestBuilder imageRequest = Glide.with(context).load(activities.get(position).getImage()).placeholder(R.drawable.img_placeholder);
            imageRequest.transition(GenericTransitionOptions.with(R.anim.fade_in));
            imageRequest.into(viewHolder.photoImage);
        } else {
            viewHolder.photoLayout.setVisibility(View.GONE);
        }
        //Set Event
        viewHolder.photoImage.setOnClickListener(v -> {
            // Opens a full-screen viewer on a black backdrop with partial alpha, given as an ARGB
            // string. The viewer keeps its close icon and also closes when the image is tapped.
            ImageViewerDialog imageDialog = new ImageViewerDialog(context);
            imageDialog.setBackgroundColor(Color.parseColor("#B3000000"));
            imageDialog.setFullScreen(true);
            imageDialog.setHideCloseIcon(false);
            imageDialog.setImageOnClickClose(true);
            imageDialog.setImageUrl(activities.get(position).getImage());
            imageDialog.open();
        });

        // The adjustment is changed through an input dialog opened by tapping the field. The
        // dialog starts with the current value written out as text.
        viewHolder.durationAdjInput.setOnClickListener(v -> {
            Log.d("TAG", "onBindViewHolder: ");
            DialogOptions options = new DialogOptions();
            options.inputType = 1;
            options.hint = "0";
            // On confirm, the entered text goes into the field and is parsed with Float.parseFloat
            // into the item, so the change lives in the shared list, not only on screen.
            InputDialog dialog = new InputDialog(context, "Input Duration Adjustment", String.valueOf(activities.get(position).getDuration_adj()), input -> {
                viewHolder.durationAdjInput.setText(input);
                activities.get(position).setDuration_adj(Float.parseFloat(input));
            });
            dialog.options = options;
            dialog.show();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to the parent, because RecyclerView adds them
        // itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sim_lkm, parent, false);
        return new LkmActivityAdapter.LkmViewHolder(view);
    }

    public class LkmViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout photoLayout;
        public ImageView photoImage;
        public EditText activityInput, activityDetailInput, startInput, stopInput, durationInput, nrpInput, nameInput, durationAdjInput;
        public LinearLayout captainLayout;

        public LkmViewHolder(View view) {
            super(view);
            photoLayout         = view.findViewById(R.id.lnr_photo);
            photoImage          = view.findViewById(R.id.img_photo);
            activityInput       = view.findViewById(R.id.edt_activity_input);
            activityDetailInput = view.findViewById(R.id.edt_activity_detail);
            startInput          = view.findViewById(R.id.edt_start_input);
            stopInput           = view.findViewById(R.id.edt_stop_input);
            durationInput       = view.findViewById(R.id.edt_duration);
            nrpInput            = view.findViewById(R.id.edt_nrp_mekanik);
            nameInput           = view.findViewById(R.id.edt_nama_mekanik);
            durationAdjInput    = view.findViewById(R.id.edt_duration_adj);
            captainLayout       = view.findViewById(R.id.lnr_kapten);
        }
    }
}
