package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Reacts to a radio selection. It stores the chosen button on the activity and passes its text on
 * to populateMenu20Level2.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final AnswerCallback answerCallback;
   public final List           answers;

   public RadioChangeListener( AnswerCallback a, List answers ) {
      this.answerCallback = a;
      this.answers = answers;
   }

   @Override
   public void onCheckedChanged( RadioGroup radioGroup, int checkedId ) {
      // The group is compared with the activity's radioGroup. If a newer group has replaced it, a
      // change in an older group takes the else branch.
      if ( checkedId == answerCallback.refCallback.listener.activity.radioGroup.getCheckedRadioButtonId() ) {
         Log.i( "checkedId", String.valueOf( checkedId ) );

         // Change our selection variable
         answerCallback.refCallback.listener.activity.selectedRadioButton = answerCallback.refCallback.listener.activity.findViewById( checkedId );

         // Notify our selection
         String selectedRbText = ViewUtils.logRadioText( answerCallback.refCallback.listener.activity.selectedRadioButton, "selectedRbText" );
         // The text is kept in a hidden view, in the same way as the dropdown and checkbox
         // answers.
         answerCallback.refCallback.listener.activity.radioAnswerView.setVisibility( View.INVISIBLE );
         answerCallback.refCallback.listener.activity.radioAnswerView.setText( selectedRbText );
         TangratAssesmentHarian.populateMenu20Level2( answerCallback.refCallback.listener.activity, ( (ClsGetRefAnswer) answers.get( 0 ) ).getId_question(), selectedRbText );
      } else {
         Log.i( "checkedId", "data kosong" );
      }
   }
}
