package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;

/**
 * Item selection listener for the review order spinner; it reacts to nothing.
 */
public class ReviewOrderItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public ReviewOrderItemSelectedListener(MessExReviewOrder activity) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
