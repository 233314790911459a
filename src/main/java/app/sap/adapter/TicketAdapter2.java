/*
 * Adapter for a paged feed of review tickets that ends in a footer for loading or retry.
 * addLoadingFooter adds a blank ClsReviewSAP as a placeholder and sets showLoading, and while that
 * flag is true getItemViewType treats the last position as the footer. Binding a ticket fills in
 * its text and sets the PIC section and outline colour by status. It also attaches an image slider
 * and posts a check that cuts long descriptions to three lines. showRetry switches the footer
 * between a spinner and an error message, and tapping that error calls retryListener. The static
 * applyReadMore and buildReadMoreSpan methods also serve ReadMoreSpan when it expands or collapses
 * text.
 */
package app.sap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.SAPKomentar;
import com.calnovik.sap.models.ClsReviewSAP;
import com.calnovik.sap.models.ClsTicketSAP;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

public class TicketAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values that onCreateViewHolder switches on; no other value is accepted.
     */
    private static final int ITEM = 1;
    private static final int LOADING = 2;

    /**
     * When a footer is present, the last entry is a blank placeholder with no ticket.
     */
    public List<ClsReviewSAP> reviews;
    public Context context;
    /**
     * Read only by getItemViewType; changing it does not add or remove the placeholder entry.
     */
    public boolean showLoading = false;
    /**
     * Chooses whether the footer shows the error layout (true) or the progress spinner (false).
     */
    public boolean showRetryFooter = false;
    /**
     * Kept across calls to showRetry; while it is null the footer shows a built-in default
     * message.
     */
    public String errorMessage;
    /**
     * May be null, in which case a retry only resets the footer to its spinner.
     */
    public AdapterRetryListener retryListener;
    /**
     * Handed to every TicketImageAdapter made while binding; it must be set before rows are bound
     * for those adapters to get it.
     */
    public SecurePreferences prefs;

    /**
     * Holds the views of the item_sap layout so each bind can skip the lookups.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {

        public SliderView imageSlider;
        public LinearLayout picLayout;
        public TextView nameText;
        public TextView districtText;
        public TextView locationText;
        public TextView picDeptText;
        public TextView hazardCodeText;
        public TextView descriptionText;
        public TextView commentText;
        public TextView postDateText;
        public TextView picNameText;
        public TextView picPositionText;
        public TextView dueDateText;
        public FrameLayout statusLayout;
        public TextView statusText;
        public TextView findingTypeText;
        public ImageView commentIcon;
        public LinearLayout picRepairLayout;
        public TextView changedDateText;

        public ImageView picDeptIcon;
        public ImageView hazardIcon;
        public ImageView likeIcon;

        public ReviewViewHolder(View v) {
            super(v);
            imageSlider = v.findViewById(R.id.image_slider);
            LinearLayout lnrMaster = v.findViewById(R.id.lnr_master);
            RelativeLayout lnrIcon = v.findViewById(R.id.lnr_icon);
            picLayout = v.findViewById(R.id.lnr_pic);
            nameText = v.findViewById(R.id.name);
            districtText = v.findViewById(R.id.district);
            locationText = v.findViewById(R.id.lokasi);
            picDeptText = v.findViewById(R.id.pic_dept);
            hazardCodeText = v.findViewById(R.id.kode_bahaya);
            descriptionText = v.findViewById(R.id.deskripsi);
            commentText = v.findViewById(R.id.komentar);
            postDateText = v.findViewById(R.id.tgl_post);
            picNameText = v.findViewById(R.id.name_pic);
            picPositionText = v.findViewById(R.id.position);
            dueDateText = v.findViewById(R.id.date);
            ImageView avatarImage = v.findViewById(R.id.avatar_img);
            statusLayout = v.findViewById(R.id.layoutStatus);
            statusText = v.findViewById(R.id.tv_status);
            findingTypeText = v.findViewById(R.id.jenis_temuan);
            commentIcon = v.findViewById(R.id.img_komentar);
            picRepairLayout = v.findViewById(R.id.lnr_pic_perbaikan);
            changedDateText = v.findViewById(R.id.tgl_diubah);

            picDeptIcon = v.findViewById(R.id.img_pic_dept);
            hazardIcon = v.findViewById(R.id.img_kode_bahaya);
            likeIcon = v.findViewById(R.id.img_like);
        }
    }

    /**
     * Footer holder from the rv_retry layout. Tapping either the error area or the retry button
     * runs the same two steps.
     */
    public class RetryViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progress;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public RetryViewHolder(View v) {
            super(v);
            progress = v.findViewById(com.calnovik.onepama.R.id.loadmore_progress);
            retryButton = v.findViewById(com.calnovik.onepama.R.id.loadmore_retry);
            errorText = v.findViewById(com.calnovik.onepama.R.id.loadmore_errortxt);
            errorLayout = v.findViewById(com.calnovik.onepama.R.id.loadmore_errorlayout);

            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer is first switched back to its spinner, and the null message keeps
                    // the old errorMessage. Only then is the retry started.
                    showRetry(false, null);
                    if (retryListener != null)
                        retryListener.onRetry();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null)
                        retryListener.onRetry();
                }
            });
        }
    }

    public TicketAdapter2(Context context, List<ClsReviewSAP> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * With 10 entries and showLoading true, position 9 is LOADING and 0 to 8 are ITEM. An empty
     * list never matches, because size minus one is -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == reviews.size() - 1 && showLoading)
            return LOADING;
        else
            return ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReviewViewHolder) {

            final ReviewViewHolder review = (ReviewViewHolder) holder;
            // Entries with no ticket, such as a placeholder bound as an item, skip all of the
            // binding below.
            final ClsTicketSAP sap = reviews.get(position).getSap();

            if (sap != null) {
                review.nameText.setText(sap.getNAME());
                review.districtText.setText(sap.getDSTRCT_CODE());
                review.locationText.setText(sap.getLOKASI());

                review.picDeptText.setText(sap.getPIC_DEPT());
                review.hazardCodeText.setText(sap.getTEMUAN_KODE_BAHAYA());
                // Clears any tag left from an earlier use of this recycled view. applyReadMore
                // only stores the text when the tag is null, so a stale tag would show another
                // ticket's description when expanded.
                review.descriptionText.setTag(null);
                review.descriptionText.setText(sap.getDESKRIPSI());

                // Posted so that the check runs after layout. Before layout getLineCount reports 0
                // lines and the cut would never happen.
                review.descriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (review.descriptionText.getLineCount() > 3) {
                            applyReadMore(review.descriptionText, 3, "...Selengkapnya", true);
                        }
                    }
                });

                // For example, a count of 0 shows the prompt and a count of 4 shows "4 komentar".
                if (sap.getKOMENTAR() == 0)
                    review.commentText.setText("Tambahkan komentar");
                else
                    review.commentText.setText(String.valueOf(sap.getKOMENTAR()) + " komentar");

                // The creation time is reformatted from the server pattern to "yyyy-MM-dd
                // HH:mm:ss", and then formatTimeAgo turns it into relative wording.
                String postDate = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", sap.getCREATED_DATE());
                postDate = ApiContainer.formatTimeAgo(postDate);
                review.postDateText.setText("TIKET DIBUAT " + postDate);

                String changeDate = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", sap.getMODIFIED_DATE());
                changeDate = ApiContainer.formatTimeAgo(changeDate);

                // The last-changed line is shown for every status that statusEquals does not match
                // to "open".
                if (!ViewUtils.statusEquals(sap, "open")) {
                    review.changedDateText.setVisibility(View.VISIBLE);
                    ViewUtils.setConcatTextView("TERAKHIR DIUBAH ", changeDate, review.changedDateText);
                } else {
                    review.changedDateText.setVisibility(View.GONE);
                }

                // getSTATUS must not be null here, because it is upper-cased with no check.
                review.statusText.setText(sap.getSTATUS().toUpperCase());

                review.findingTypeText.setText(sap.getTEMUAN_JENIS());

                // Each status chooses whether the PIC section is shown, which date line is shown
                // and what colour the outline and text get. Only "on progress" also shows the
                // repair-PIC layout.
                if (sap.getSTATUS().toLowerCase().equals("open")) {
                    review.picLayout.setVisibility(View.GONE);
                    review.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_red));
                    ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.colorIconRed, review.statusText);
                    review.picRepairLayout.setVisibility(View.GONE);
                } else if (ViewUtils.statusEquals(sap, "on progress")) {

                    review.picLayout.setVisibility(View.VISIBLE);
                    review.picNameText.setText(sap.getPIC_NAME());
                    review.picPositionText.setText(sap.getPIC_POSITION());
                    // Here the due date uses the pattern "dd MMM yyyy" and is then upper-cased,
                    // which makes the month abbreviation all capitals.
                    String due_date = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", sap.getDUE_DATE());
                    review.dueDateText.setText(ViewUtils.newBuilder("DUE-DATE : ").append(due_date.toUpperCase()).toString());

                    review.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_yellow));
                    ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.colorIconYellow, review.statusText);
                    review.picRepairLayout.setVisibility(View.VISIBLE);

                } else if (ViewUtils.statusEquals(sap, "close")) {

                    review.picLayout.setVisibility(View.VISIBLE);
                    review.picNameText.setText(sap.getPIC_NAME());
                    review.picPositionText.setText(sap.getPIC_POSITION());
                    // The same display pattern is used with the close date instead.
                    String close_date = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", sap.getCLOSE_DATE());
                    review.dueDateText.setText(ViewUtils.newBuilder("CLOSE-DATE : ").append(close_date.toUpperCase()).toString());

                    review.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_green));
                    ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.colorIconGreen, review.statusText);
                    review.picRepairLayout.setVisibility(View.GONE);

                } else if (ViewUtils.statusEquals(sap, "complete")) {

                    review.picLayout.setVisibility(View.VISIBLE);
                    review.picNameText.setText(sap.getPIC_NAME());
                    review.picPositionText.setText(sap.getPIC_POSITION());
                    // The same display pattern is used with the completion date instead.
                    String comp_date = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", sap.getCOMPLETE_DATE());
                    review.dueDateText.setText(ViewUtils.newBuilder("COMPLETE-DATE : ").append(comp_date.toUpperCase()).toString());

                    review.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_blue));
                    ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.colorIconBlue, review.statusText);
                    review.picRepairLayout.setVisibility(View.GONE);
                } else if (ViewUtils.statusEquals(sap, "behaviour")) {

                    // "behaviour" uses the same blue colouring as "complete" but hides the PIC
                    // section.
                    review.picLayout.setVisibility(View.GONE);

                    review.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_outline_blue));
                    ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.colorIconBlue, review.statusText);
                    review.picRepairLayout.setVisibility(View.GONE);

                } else {
                    // Any status not matched above hides both PIC sections and leaves the colours
                    // unchanged.
                    review.picLayout.setVisibility(View.GONE);
                    review.picRepairLayout.setVisibility(View.GONE);
                }

                // The comparison ignores case. "tindakan aman" findings hide the department and
                // hazard fields and show the like icon, and every other type shows those fields
                // and hides the icon. getTEMUAN_JENIS must not be null.
                if (sap.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman")) {
                    review.picDeptIcon.setVisibility(View.GONE);
                    review.picDeptText.setVisibility(View.GONE);
                    review.hazardIcon.setVisibility(View.GONE);
                    review.hazardCodeText.setVisibility(View.GONE);
                    review.likeIcon.setVisibility(View.VISIBLE);
                } else {
                    review.picDeptIcon.setVisibility(View.VISIBLE);
                    review.picDeptText.setVisibility(View.VISIBLE);
                    review.hazardIcon.setVisibility(View.VISIBLE);
                    review.hazardCodeText.setVisibility(View.VISIBLE);
                    review.likeIcon.setVisibility(View.GONE);
                }

                // getListImage must not return null, since its size is read below. A new slider
                // adapter is built on every bind.
                List<tbl_sap_image> listImage = reviews.get(position).getListImage();
                TicketImageAdapter adapter = new TicketImageAdapter(context, listImage, sap);
                // Set after the constructor, so the image adapter only sees prefs once this line
                // has run.
                adapter.preferences = prefs;
                review.imageSlider.setSliderAdapter(adapter);

                // The page indicator only appears when there are two or more images to swipe
                // between.
                if (listImage.size() > 1) {
                    review.imageSlider.setIndicatorVisibility(true);
                    review.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                } else {
                    review.imageSlider.setIndicatorVisibility(false);
                }

                // Both the comment text and the icon open SAPKomentar for this ticket's ID.
                // context must be an Activity for the transition cast to work.
                review.commentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SAPKomentar.class);
                        intent.putExtra("header", "Komentar");
                        intent.putExtra("ticketID", sap.getID_TICKET());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                    }
                });

                review.commentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SAPKomentar.class);
                        intent.putExtra("header", "Komentar");
                        intent.putExtra("ticketID", sap.getID_TICKET());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                    }
                });
            }
        } else if (holder instanceof RetryViewHolder) {

            final RetryViewHolder retryHolder = (RetryViewHolder) holder;

            // When the retry flag is set, the footer shows the error layout and hides the spinner;
            // otherwise it shows only the spinner.
            if (showRetryFooter) {
                retryHolder.errorLayout.setVisibility(View.VISIBLE);
                retryHolder.progress.setVisibility(View.GONE);
                retryHolder.errorText.setText(errorMessage == null ? "Failed connectiong to server" : errorMessage);
            } else {
                retryHolder.errorLayout.setVisibility(View.GONE);
                retryHolder.progress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only if the switch falls through, and the default case throws first.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                View viewItem = ViewUtils.inflateLayout(parent, R.layout.item_sap, parent, false);
                viewHolder = new ReviewViewHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = ViewUtils.inflateLayout(parent, com.calnovik.onepama.R.layout.rv_retry, parent, false);
                viewHolder = new RetryViewHolder(viewLoading);
                break;
            default:
                // Any view type other than ITEM or LOADING is treated as a programming error and
                // throws.
                throw new RuntimeException(ViewUtils.concatInt("No match for ", viewType, "."));
        }

        return viewHolder;
    }

    /**
     * Rebinds the last position, which is expected to be the footer. The message is stored after
     * the notify, but the rebind waits for a later layout pass, so the new text still shows.
     */
    public void showRetry(boolean show, String message) {
        showRetryFooter = show;

        // On an empty list this notifies position -1.
        notifyItemChanged(reviews.size() - 1);

        if (message != null)
            this.errorMessage = message;
    }

    /**
     * Stores the full text in the tag once, then waits for the next layout so that line ends are
     * known. The text is cut at the end of line maxLine and the label is appended. Finally the
     * label is turned into a tappable ReadMoreSpan.
     */
    public static void applyReadMore(final TextView textView, final int maxLine, final String moreLabel, final boolean animateChange) {
        if (textView.getTag() == null)
            textView.setTag(textView.getText());
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, because the setText calls below cause further layouts and would
                // otherwise run this listener again.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // A maxLine of 0 keeps only what fits on the first line.
                if (maxLine == 0) {
                    int lineEndIndex = textView.getLayout().getLineEnd(0);
                    String text = textView.getText().subSequence(0, lineEndIndex - moreLabel.length() + 1) + " " + moreLabel;
                    textView.setText(text);
                    // Without LinkMovementMethod, taps on the text never reach the span's onClick.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            buildReadMoreSpan(new SpannableStringBuilder(textView.getText()), textView, maxLine, moreLabel, animateChange),
                            TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && textView.getLineCount() >= maxLine) {
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                    String text = textView.getText().subSequence(0, lineEndIndex - moreLabel.length() + 1) + " " + moreLabel;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            buildReadMoreSpan(new SpannableStringBuilder(textView.getText()), textView, maxLine, moreLabel, animateChange),
                            TextView.BufferType.SPANNABLE);
                } else {
                    // When the text has fewer lines than maxLine, nothing is cut and the label
                    // goes after the full text.
                    int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    textView.setText(textView.getText().subSequence(0, lineEndIndex) + " " + moreLabel);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            buildReadMoreSpan(new SpannableStringBuilder(textView.getText()), textView, lineEndIndex, moreLabel, animateChange),
                            TextView.BufferType.SPANNABLE);
                }


            }
        });
    }

    /**
     * Copies the text and puts a ReadMoreSpan over the first place the label appears. The span is
     * not underlined, and animateChange becomes its expandable flag. Text without the label comes
     * back as a plain copy.
     */
    public static SpannableStringBuilder buildReadMoreSpan(final Spanned text, final TextView textView, int maxLine, String moreLabel, boolean animateChange) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        String strText = text.toString();

        if (strText.contains(moreLabel)) {
            ReadMoreSpan readMoreSpan = new ReadMoreSpan(
                    false,
                    animateChange,
                    textView
            );
            // If the description itself contains the label text earlier on, the span goes on that
            // first match instead.
            int indexStart = strText.indexOf(moreLabel);
            ssb.setSpan(readMoreSpan, indexStart, strText.indexOf(moreLabel) + moreLabel.length(), 0);

        }
        return ssb;
    }

    /**
     * Call it once per page request. It sets the flag before adding the placeholder, so the
     * inserted last position binds as LOADING.
     */
    public void addLoadingFooter() {
        showLoading = true;
        reviews.add(new ClsReviewSAP());
        notifyItemInserted(reviews.size() - 1);
    }

    /** Takes the footer placeholder, the last entry, off the list (HangingTicketPageCallback, before a page is added). */
    public void removeLoadingFooter() {
        showLoading = false;
        // This removes whatever entry is last, so it must only run while a placeholder is in the
        // list; an empty list is left as it is.
        int position = reviews.size() - 1;
        if (position < 0) return;
        reviews.remove(position);
        notifyItemRemoved(position);
    }

    /** Appends a page of reviews. */
    public void addAllReviews(List<ClsReviewSAP> page) {
        // Notifies one insert per entry. For example, a page of 5 added to 10 entries reports
        // positions 10 through 14.
        for (ClsReviewSAP review : page) {
            reviews.add(review);
            notifyItemInserted(reviews.size() - 1);
        }
    }

    /**
     * Only sets the flag, with no notify and no change to the list, so the views do not update
     * until they are next bound.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
