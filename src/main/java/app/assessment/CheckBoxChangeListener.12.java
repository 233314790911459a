package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Runs on every check change, but only a newly checked box passes its text on. Unchecking a box
 * logs and does nothing else.
 */
public class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final AnswerCallback answerCallback;
   public final List           answers;

   public CheckBoxChangeListener( AnswerCallback a, List answers ) {
      this.answerCallback = a;
      this.answers = answers;
   }

   @Override
   public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked ) {
      if ( isChecked ) {
         String item = ViewUtils.logButtonText( compoundButton, "itemanswer" );
         // Only the most recently checked text is kept here, so earlier ticks are overwritten.
         answerCallback.refCallback.listener.activity.checkBoxAnswerView.setVisibility( View.INVISIBLE );
         answerCallback.refCallback.listener.activity.checkBoxAnswerView.setText( item );
         TangratAssesmentHarian.populateMenu20Level2( answerCallback.refCallback.listener.activity, ( (ClsGetRefAnswer) answers.get( 0 ) ).getId_question(), item );
      } else {
         Log.i( "itemanswer", "kosong" );
      }
   }
}
