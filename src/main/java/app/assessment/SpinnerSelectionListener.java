/*
 * Handles a choice in an answer spinner built by DropdownBuilder: it records the chosen text in a
 * hidden activity view and passes that text, with the question id of the first answer, to
 * populateMenu20Level2.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final AddMauClickListener.DropdownBuilder builder;

   public SpinnerSelectionListener( AddMauClickListener.DropdownBuilder b ) {
      this.builder = b;
   }

   @Override
   public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l ) {
      // The adapter holds answer strings, so item.toString() is the answer text at position i.
      Object item = adapterView.getItemAtPosition( i );
      Log.e( "itemanswer", item.toString() );

      builder.callback.refCallback.listener.activity.dropdownAnswerView.setVisibility( View.INVISIBLE );
      builder.callback.refCallback.listener.activity.dropdownAnswerView.setText( item.toString() );
      // A spinner also reports its initial selection, so this can run for the first answer before
      // any user tap.
      TangratAssesmentHarian.populateMenu20Level2( builder.callback.refCallback.listener.activity, ( (ClsGetRefAnswer) builder.answers.get( 0 ) ).getId_question(), item.toString() );
   }

   @Override
   public void onNothingSelected( AdapterView<?> adapterView ) { }
}
