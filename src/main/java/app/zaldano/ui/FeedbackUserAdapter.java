/*
 * RecyclerView adapter that shows one card per ClsFeedbackUser entry: who made the request and
 * when, the no_lambung value and driver, the star rating, the written review and the review date.
 * Rows inflate rv_feedback_user, and the holder caches the card's views. onBindViewHolder fills
 * those views from the list entry at that position and cuts timestamps down to their date part
 * with datePart. The list is kept by reference, and getItemCount reads its size on every call.
 */
package app.zaldano.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.model.ClsFeedbackUser;
import com.calnovik.onepama.general.R;

import java.util.List;

public class FeedbackUserAdapter extends RecyclerView.Adapter {
    public List<ClsFeedbackUser> feedbackList;
    public Context context;
    public FeedbackUserAdapter(Context context, List<ClsFeedbackUser> feedbackList) {
        this.context = context;
        this.feedbackList = feedbackList;

        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Finds the card's views once per inflated row, so each later bind only sets values.
     */
    public class FeedbackUserViewHolder extends RecyclerView.ViewHolder{
        public TextView tanggal, tanggalReview, noLambung, review;
        public RatingBar ratingBar;
        public RelativeLayout relativeLayout;
        public FeedbackUserViewHolder(View itemView) {
            super(itemView);
            tanggal=itemView.findViewById(R.id.tanggal);
            tanggalReview=itemView.findViewById(R.id.tanggal_review);
            noLambung=itemView.findViewById(R.id.no_lambung);
            review=itemView.findViewById(R.id.review);
            ratingBar=itemView.findViewById(R.id.rb_feedback);
            relativeLayout=itemView.findViewById(R.id.rl_takeup);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_feedback_user, parent,false);
        return new FeedbackUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackUserViewHolder feedbackUserViewHolder = (FeedbackUserViewHolder) holder;
        // Any exception while binding is swallowed
        // and leaves the row partly filled with whatever the recycled holder showed before.
        try {
            // The header reads date / nrp - name, dept, using the date part of the request time.
            feedbackUserViewHolder.tanggal.setText(String.format("%s / %s - %s, %s",
                    datePart(feedbackList.get(position).getRequest_time()),
                    feedbackList.get(position).getNrp(),
                    feedbackList.get(position).getName(),
                    feedbackList.get(position).getDept()));

            // The second line joins the entry's getNo_lambung and getDriver values with a dash.
            feedbackUserViewHolder.noLambung.setText(String.format("%s - %s",
                    feedbackList.get(position).getNo_lambung(),
                    feedbackList.get(position).getDriver()));

            feedbackUserViewHolder.ratingBar.setRating(feedbackList.get(position).getBintang());
            feedbackUserViewHolder.review.setText(feedbackList.get(position).getUlasan());
            feedbackUserViewHolder.tanggalReview.setText(String.format("%s",datePart(feedbackList.get(position).getTanggal())));

            // Tints layers 0 and 2 of the bar's layered progress drawable, which in the standard
            // rating bar are the empty stars and the filled stars. Empty stars become semi-white
            // and filled stars the accent colour. If the drawable is not a LayerDrawable, the cast
            // throws and the catch skips the tint.
            LayerDrawable stars = (LayerDrawable) feedbackUserViewHolder.ratingBar.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.colorSemiWhite), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {}
    }

    /**
     * Keeps the text before the first T, so a date, a T and a time becomes just the date. A string
     * with no T comes back whole, and null becomes an empty string instead of throwing.
     */
    private static String datePart(String dateTime) {
        return dateTime == null ? "" : dateTime.split("T")[0];
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so rows added to feedbackList appear once the adapter is
        // notified.
        return feedbackList.size();
    }

}
