package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable run on the UI thread. It builds a Spinner of answer texts and stores the spinner, its
 * list and its adapter on the activity.
 */
public class DropdownBuilder implements Runnable {
   public final AnswerCallback callback;
   public final List           answers;

   public DropdownBuilder( AnswerCallback a, List answers ) {
      this.callback = a;
      this.answers = answers;
   }

   @Override
   public void run() {
      try {
         callback.refCallback.listener.activity.answerSpinner = new Spinner( callback.refCallback.listener.activity );
         callback.refCallback.listener.activity.answerList = new ArrayList<String>();
         // The adapter wraps answerList, so items added to the list appear once
         // notifyDataSetChanged is called.
         callback.refCallback.listener.activity.answerAdapter = new ArrayAdapter( callback.refCallback.listener.activity, android.R.layout.simple_list_item_1, callback.refCallback.listener.activity.answerList );

         callback.refCallback.listener.activity.answerSpinner.getBackground().setColorFilter( callback.refCallback.listener.activity.getResources().getColor( R.color.colorPrimary ), PorterDuff.Mode.SRC_ATOP );
         callback.refCallback.listener.activity.answerSpinner.setAdapter( callback.refCallback.listener.activity.answerAdapter );

         for ( int i = 0; i < answers.size(); i++ ) {
            Log.e( "answerdropdown", ( (ClsGetRefAnswer) answers.get( i ) ).getAnswer() );
            callback.refCallback.listener.activity.answerList.add( ( (ClsGetRefAnswer) answers.get( i ) ).getAnswer() );
            // The listener is set again on every pass. Only the last one stays, and all of them
            // behave the same.
            callback.refCallback.listener.activity.answerSpinner.setOnItemSelectedListener( new SpinnerSelectionListener( this ) );
         }

         callback.refCallback.listener.activity.answerAdapter.notifyDataSetChanged();

         callback.refCallback.listener.activity.answerLayout.addView( callback.questionView );
         callback.refCallback.listener.activity.answerLayout.addView( callback.refCallback.listener.activity.answerSpinner );
      } catch ( Exception e ) {
         ViewUtils.printStackAndLogError( e, "exceptionanswer" );
      }
   }
}
