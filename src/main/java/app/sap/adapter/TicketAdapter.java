/*
 * Renders a paged feed of SAP tickets, one card per ClsReviewSAP with ticket details, status
 * colours, an image slider and comment links, plus an optional last row showing a spinner or an
 * error with retry. That footer is a blank ClsReviewSAP appended to the same list, and
 * getItemViewType treats the last position as the footer only while loadingFooterShown is true.
 * The footer is therefore added with addLoadingFooter, removed with removeLoadingFooter before
 * addAll appends real rows, and switched between spinner and error through showRetry. The static
 * truncateTextView and buildExpandableText shorten long descriptions to three lines with a
 * tappable ExpandSpan, which calls back into truncateTextView.
 */
package app.sap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.SAPKomentar;
import com.calnovik.sap.models.ClsReviewSAP;
import com.calnovik.sap.models.ClsTicketSAP;
import com.smarteist.autoimageslider.SliderView;

import app.util.ApiContainer;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SecurePreferences preferences;
    /**
     * True while the last list entry is the blank footer; getItemViewType and removeLoadingFooter
     * rely on it matching the list.
     */
    public boolean loadingFooterShown = false;
    public Context context;
    /**
     * Shared list holding the real reviews and, while loading, the footer entry at its end; addAll
     * and the footer methods change it in place.
     */
    public List<ClsReviewSAP> reviews;

    /**
     * Called when the footer's error layout or retry button is tapped; if it is null, a tap only
     * hides the error.
     */
    public AdapterRetryListener retryListener;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int REVIEW_ITEM = 1, LOADING_FOOTER = 2;
    /**
     * Chooses between the footer's error layout and its spinner on the next bind; errorMessage
     * keeps the last non-null message given to showRetry.
     */
    public boolean retryShown = false;
    public String errorMessage;

    public TicketAdapter(Context context, List<ClsReviewSAP> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    /**
     * Shortens a TextView to maxLine lines ending in postFix once the view has been laid out. The
     * call returns at once; the work runs on the next global layout, and the listener then removes
     * itself.
     */
    public static void truncateTextView(final TextView textView, final int maxLine, final String postFix, final boolean viewMore) {
        // The original text is saved in the tag only when none is stored, so a second call on an
        // already shortened view still keeps the full text that ExpandSpan restores.
        if (textView.getTag() == null)
            textView.setTag(textView.getText());
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // Removing the listener first keeps the setText calls below, which trigger new
                // layouts, from running this block again.
                obs.removeGlobalOnLayoutListener(this);

                // A maxLine of 0 keeps the first line, cut back by the postfix length to leave
                // room for it.
                if (maxLine == 0) {
                    int lineEndIndex = textView.getLayout().getLineEnd(0);
                    String text = textView.getText().subSequence(0, lineEndIndex - postFix.length() + 1) + " " + postFix;
                    textView.setText(text);
                    // LinkMovementMethod is what delivers taps to the ExpandSpan added on the next
                    // line.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(buildExpandableText(new SpannableStringBuilder(textView.getText()), textView, maxLine, postFix, viewMore), TextView.BufferType.SPANNABLE);
                } else if(maxLine > 0 && textView.getLineCount() >= maxLine){

                    int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                    String text = textView.getText().subSequence(0, lineEndIndex - postFix.length() + 1) + " " + postFix;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(buildExpandableText(new SpannableStringBuilder(textView.getText()), textView, maxLine, postFix, viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    // With fewer lines than maxLine nothing is cut: the whole laid-out text gets
                    // the postfix appended, and lineEndIndex is passed in the maxLine slot.
                    int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    textView.setText(textView.getText().subSequence(0, lineEndIndex) + " " + postFix);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(buildExpandableText(new SpannableStringBuilder(textView.getText()), textView, lineEndIndex, postFix, viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Appends each review and reports each insertion separately. If the footer were still in the
     * list, new reviews would land after it and the last one would be typed as the footer, so
     * removeLoadingFooter has to come first.
     */
    public void addAll(List<ClsReviewSAP> newReviews) {
        for (ClsReviewSAP review : newReviews) {
            reviews.add(review);
            // This reports the inserted index size() - 1. It fires once per item.
            notifyItemInserted(reviews.size() - 1);
        }
    }

    public void addLoadingFooter() {
        // The flag is set before notifying, so the inserted last position is already reported as
        // LOADING_FOOTER when the RecyclerView asks for its type.
        loadingFooterShown = true;
        // An empty ClsReviewSAP occupies the footer position; only LoadMoreViewHolder binds it.
        ClsReviewSAP cls = new ClsReviewSAP();
        reviews.add(cls);
        notifyItemInserted(reviews.size() - 1);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while loadingFooterShown is set. With
        // 11 entries and the flag set, position 10 is LOADING_FOOTER and positions 0 to 9 are
        // REVIEW_ITEM.
        return (position == reviews.size() - 1 && loadingFooterShown)
                ? LOADING_FOOTER
                : REVIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TicketViewHolder) {
            final TicketViewHolder ticketHolder = ((TicketViewHolder) holder);

            // When the review carries no ticket, all binding is skipped and the holder keeps the
            // content of its previous row.
            final ClsTicketSAP model = reviews.get(position).getSap();
            if (model != null) {
                ticketHolder.nameText.setText(model.getNAME());
                ticketHolder.districtText.setText(model.getDSTRCT_CODE());
                ticketHolder.locationText.setText(model.getLOKASI());
                ticketHolder.picDeptText.setText(model.getPIC_DEPT());
                ticketHolder.hazardCodeText.setText(model.getTEMUAN_KODE_BAHAYA());
                // Clearing the tag drops the full text stored for the row this holder showed
                // before, so truncateTextView saves this ticket's description instead.
                ticketHolder.descriptionText.setTag(null);
                ticketHolder.descriptionText.setText(model.getDESKRIPSI());
                // Posted so the line count is read after the new text has been laid out; only
                // descriptions longer than three lines are shortened.
                ticketHolder.descriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ticketHolder.descriptionText.getLineCount() > 3)
                            truncateTextView(ticketHolder.descriptionText, 3, "...Selengkapnya", true);

                    }
                });
                // Zero comments shows an invitation to comment; otherwise the count is shown, so 4
                // gives "4 komentar".
                if (model.getKOMENTAR() == 0) {
                    ticketHolder.commentText.setText("Tambahkan komentar");
                } else {
                    ticketHolder.commentText.setText(String.valueOf(model.getKOMENTAR()) + " komentar");
                }
                String created = ApiContainer.formatTimeAgo(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", model.getCREATED_DATE()));
                ticketHolder.postDateText.setText("TIKET DIBUAT " + created);
                String modified = ApiContainer.formatTimeAgo(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", model.getMODIFIED_DATE()));
                // The modified time is shown only when the status is not open; an open ticket
                // hides that row.
                if (!model.getSTATUS().toLowerCase().equals("open")) {
                    ticketHolder.modifiedDateText.setVisibility(View.VISIBLE);
                    ticketHolder.modifiedDateText.setText("TERAKHIR DIUBAH " + modified);
                } else ticketHolder.modifiedDateText.setVisibility(View.GONE);
                ticketHolder.statusText.setText(model.getSTATUS().toUpperCase());
                ticketHolder.findingTypeText.setText(model.getTEMUAN_JENIS());


                // Status is matched case-insensitively. Open is red with no PIC rows. On progress
                // is yellow with PIC, due date and the repair row. Close is green with the close
                // date. Complete and behaviour are blue, and only complete shows PIC and a date.
                // Any other status hides both PIC layouts and leaves the badge colours as they
                // were.
                if (model.getSTATUS().toLowerCase().equals("open")) {
                    ticketHolder.picLayout.setVisibility(View.GONE);
                    ticketHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_red));
                    ticketHolder.statusText.setTextColor(context.getResources().getColor(com.calnovik.onepama.R.color.colorIconRed));
                    ticketHolder.picRepairLayout.setVisibility(View.GONE);
                } else if (model.getSTATUS().toLowerCase().equals("on progress")) {
                    ticketHolder.picLayout.setVisibility(View.VISIBLE);
                    ticketHolder.picNameText.setText(model.getPIC_NAME());
                    ticketHolder.picPositionText.setText(model.getPIC_POSITION());
                    ticketHolder.dueDateText.setText(new StringBuilder("DUE-DATE : ").append(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", model.getDUE_DATE()).toUpperCase()).toString());
                    ticketHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_yellow));
                    ticketHolder.statusText.setTextColor(context.getResources().getColor(com.calnovik.onepama.R.color.colorIconYellow));
                    ticketHolder.picRepairLayout.setVisibility(View.VISIBLE);
                } else if (model.getSTATUS().toLowerCase().equals("close")) {
                    ticketHolder.picLayout.setVisibility(View.VISIBLE);
                    ticketHolder.picNameText.setText(model.getPIC_NAME());
                    ticketHolder.picPositionText.setText(model.getPIC_POSITION());
                    ticketHolder.dueDateText.setText(new StringBuilder("CLOSE-DATE : ").append(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", model.getCLOSE_DATE()).toUpperCase()).toString());
                    ticketHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_green));
                    ticketHolder.statusText.setTextColor(context.getResources().getColor(com.calnovik.onepama.R.color.colorIconGreen));
                    ticketHolder.picRepairLayout.setVisibility(View.GONE);
                }
                else if (model.getSTATUS().toLowerCase().equals("complete")) {
                    ticketHolder.picLayout.setVisibility(View.VISIBLE);
                    ticketHolder.picNameText.setText(model.getPIC_NAME());
                    ticketHolder.picPositionText.setText(model.getPIC_POSITION());
                    ticketHolder.dueDateText.setText(new StringBuilder("COMPLETE-DATE : ").append(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", model.getCOMPLETE_DATE()).toUpperCase()).toString());
                    ticketHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_blue));
                    ticketHolder.statusText.setTextColor(context.getResources().getColor(com.calnovik.onepama.R.color.colorIconBlue));
                    ticketHolder.picRepairLayout.setVisibility(View.GONE);
                } else if (model.getSTATUS().toLowerCase().equals("behaviour")) {
                    ticketHolder.picLayout.setVisibility(View.GONE);
                    ticketHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_blue));
                    ticketHolder.statusText.setTextColor(context.getResources().getColor(com.calnovik.onepama.R.color.colorIconBlue));
                    ticketHolder.picRepairLayout.setVisibility(View.GONE);
                }
                else {
                    ticketHolder.picLayout.setVisibility(View.GONE);
                    ticketHolder.picRepairLayout.setVisibility(View.GONE);
                }

                // A finding of type tindakan aman hides the department and hazard details and
                // shows the like icon, and every other type does the reverse. Each branch sets all
                // five views because holders are recycled.
                if (model.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman")) {
                    ticketHolder.picDeptIcon.setVisibility(View.GONE);
                    ticketHolder.picDeptText.setVisibility(View.GONE);
                    ticketHolder.hazardIcon.setVisibility(View.GONE);
                    ticketHolder.hazardCodeText.setVisibility(View.GONE);
                    ticketHolder.likeIcon.setVisibility(View.VISIBLE);
                } else {
                    ticketHolder.picDeptIcon.setVisibility(View.VISIBLE);
                    ticketHolder.picDeptText.setVisibility(View.VISIBLE);
                    ticketHolder.hazardIcon.setVisibility(View.VISIBLE);
                    ticketHolder.hazardCodeText.setVisibility(View.VISIBLE);
                    ticketHolder.likeIcon.setVisibility(View.GONE);
                }

                List<tbl_sap_image> listImage = this.reviews.get(position).getListImage();
                // A new slider adapter is made on every bind and given the ticket and this
                // adapter's preferences.
                TicketImageAdapter adapter = new TicketImageAdapter(this.context, listImage, model);
                adapter.preferences = preferences;
                ticketHolder.imageSlider.setSliderAdapter(adapter);
                // The page indicator, with the WORM animation, appears only with two or more
                // images; one image or none hides it.
                if (listImage.size() > 1) {
                    ticketHolder.imageSlider.setIndicatorVisibility(true);
                    ticketHolder.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                } else {
                    ticketHolder.imageSlider.setIndicatorVisibility(false);
                }

                // The comment count and the comment icon open the same comment screen with this
                // ticket's ID. The cast below needs the adapter's context to be an Activity.
                ticketHolder.commentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SAPKomentar.class);
                        intent.putExtra("header", "Komentar");
                        intent.putExtra("ticketID", model.getID_TICKET());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                    }
                });

                ticketHolder.commentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SAPKomentar.class);
                        intent.putExtra("header", "Komentar");
                        intent.putExtra("ticketID", model.getID_TICKET());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                    }
                });
            }

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // retryShown picks the error row or the spinner; when showRetry never got a message, a
            // default text is shown.
            if (retryShown) {
                loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                loadMoreViewHolder.errorText.setText(
                        errorMessage == null ? "Failed connectiong to server" : errorMessage);
            } else {
                loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants throws, so getItemViewType must return only
        // those.
        switch (viewType) {
            case REVIEW_ITEM:
                RecyclerView.ViewHolder viewHolder = null;
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sap, parent, false);
                viewHolder = new TicketViewHolder(viewItem);
                return viewHolder;
            case LOADING_FOOTER:
                View loadingFooter = LayoutInflater.from(parent.getContext()).inflate(
                        com.calnovik.onepama.R.layout.rv_retry, parent, false);
                return new LoadMoreViewHolder(loadingFooter);
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }
    }

    /**
     * Clears the flag and removes the last entry whatever it is, so it must only be called while
     * the footer is in place, or the last real review is removed. On an empty list, get(-1)
     * throws.
     */
    public void removeLoadingFooter() {
        loadingFooterShown = false;
        int position = reviews.size() - 1;
        ClsReviewSAP result = reviews.get(position);

        if (result != null) {
            reviews.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Rebinds only the last position, which is the footer while it is shown; a null errorMsg keeps
     * the previous message.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryShown = show;
        notifyItemChanged(reviews.size() - 1);

        if (errorMsg != null) errorMessage = errorMsg;
    }

    /**
     * Caches the card views that onBindViewHolder fills and toggles, so a bind does no
     * findViewById lookups.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, districtText, locationText, picDeptText, hazardCodeText,
                descriptionText, commentText, postDateText, picNameText, picPositionText, dueDateText, statusText, findingTypeText, modifiedDateText;
        public SliderView imageSlider;
        public LinearLayout picLayout, picRepairLayout;
        public ImageView commentButton, picDeptIcon, hazardIcon, likeIcon;
        public FrameLayout statusLayout;

        public TicketViewHolder(View itemView) {
            super(itemView);

            imageSlider = itemView.findViewById(R.id.image_slider);
            LinearLayout imgMaster = itemView.findViewById(R.id.lnr_master);
            RelativeLayout imgLnr = itemView.findViewById(R.id.lnr_icon);
            picLayout = itemView.findViewById(R.id.lnr_pic);
            nameText = itemView.findViewById(R.id.name);
            districtText = itemView.findViewById(R.id.district);
            locationText = itemView.findViewById(R.id.lokasi);
            picDeptText = itemView.findViewById(R.id.pic_dept);
            hazardCodeText = itemView.findViewById(R.id.kode_bahaya);
            descriptionText = itemView.findViewById(R.id.deskripsi);
            commentText = itemView.findViewById(R.id.komentar);
            postDateText = itemView.findViewById(R.id.tgl_post);
            picNameText = itemView.findViewById(R.id.name_pic);
            picPositionText = itemView.findViewById(R.id.position);
            dueDateText = itemView.findViewById(R.id.date);
            ImageView imgAvatar = itemView.findViewById(R.id.avatar_img);
            statusLayout = itemView.findViewById(R.id.layoutStatus);
            statusText = itemView.findViewById(R.id.tv_status);
            findingTypeText = itemView.findViewById(R.id.jenis_temuan);
            commentButton = itemView.findViewById(R.id.img_komentar);
            picRepairLayout = itemView.findViewById(R.id.lnr_pic_perbaikan);
            modifiedDateText = itemView.findViewById(R.id.tgl_diubah);
            picDeptIcon = itemView.findViewById(R.id.img_pic_dept);
            hazardIcon = itemView.findViewById(R.id.img_kode_bahaya);
            likeIcon = itemView.findViewById(R.id.img_like);
        }
    }

    /**
     * Inner rather than static, so its click handlers can call showRetry and read retryListener of
     * the owning adapter.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_progress);
            retryButton = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_retry);
            errorText = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_errorlayout);

            // Tapping either the error area or the retry button hides the error, so the spinner
            // returns on rebind, and then asks the listener to load again.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });
        }
    }

    /**
     * Wraps the first occurrence of linkText in an ExpandSpan without underline whose keepExpanded
     * is viewMore. When linkText is absent, the text comes back unchanged in a new builder.
     */
    public static SpannableStringBuilder buildExpandableText(Spanned spanned, TextView textView, int maxLine, String linkText, boolean viewMore) {
        String text = spanned.toString();
        ExpandSpan expandSpan = null;
        SpannableStringBuilder myString = new SpannableStringBuilder(spanned);
        if (text.contains(linkText)) {
            expandSpan = new ExpandSpan(false, viewMore, textView);
            myString.setSpan(expandSpan, text.indexOf(linkText), text.indexOf(linkText) + linkText.length(), 0);

        }
        return myString;
    }
}
