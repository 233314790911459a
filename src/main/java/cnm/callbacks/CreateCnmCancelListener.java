/*
 * Click listener that closes the CreateCnmActivity passed to its constructor by calling finish
 * whenever the attached view is clicked.
 */
package cnm.callbacks;

import android.view.View;

import com.calnovik.general.jiep.cnm.activity.CreateCnmActivity;

public class CreateCnmCancelListener implements View.OnClickListener {

    public final CreateCnmActivity activity;

    public CreateCnmCancelListener(CreateCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
