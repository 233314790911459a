package app.quarotix.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

/**
 * The search field of QuarotixLKMReview's code popup (opened from the code field, pick_kode). The popup's list is
 * given no rows by the screen, so what the user types there is the code: it goes into the screen's code field
 * (edtKode), which the review's save sends as the record's kode.
 */
public class LkmReviewTextWatcher implements TextWatcher {

    private final QuarotixLKMReview review;

    public LkmReviewTextWatcher(QuarotixLKMReview review) {
        this.review = review;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        review.edtKode.setText(s.toString().trim());
    }
}
