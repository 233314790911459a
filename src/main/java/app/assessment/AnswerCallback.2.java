package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the answer widgets for one question, according to the type of the first answer: a
 * dropdown, checkboxes or radio buttons. The question TextView always goes into answerLayout just
 * before its answer widgets.
 */
public class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {
   public final RefQuestionCallback refCallback;
   public final TextView questionView;

   public AnswerCallback( RefQuestionCallback listener, TextView questionView ) {
      this.refCallback = listener;
      this.questionView = questionView;
   }

   @Override
   public void onResponse( Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> resp ) {
      if ( resp.isSuccessful() ) {
         List<ClsGetRefAnswer> data = resp.body();

         // An empty reply adds nothing, so the question's TextView is never shown.
         if ( !data.isEmpty() ) {
            String type = data.get( 0 ).getType();

            if ( ViewUtils.answerEqualsIgnoreCase( data.get(0), type, "dropdown" ) ) {
               Log.i( "type", type );

               // The dropdown is built on the UI thread through runOnUiThread. The checkbox and
               // radio branches change views directly in this callback.
               refCallback.listener.activity.runOnUiThread( new DropdownBuilder( this, data ) );
            } else if ( type.equalsIgnoreCase( "checkbox" ) ) {
               Log.i( "type", type );

               List<ClsGetRefAnswer> answers = data;
               int jumAnswer = answers.size();
               // checkArray gets one entry for each answer but is never read after it is filled.
               CheckBox[] checkArray = new CheckBox[ jumAnswer ];

               LinearLayout checkBoxLayout = new LinearLayout( refCallback.listener.activity );
               checkBoxLayout.setOrientation( LinearLayout.VERTICAL );

               for ( int i = 0; i < jumAnswer; i++ ) {
                  // The activity's checkBoxField is overwritten on every pass and ends up holding
                  // the last checkbox.
                  refCallback.listener.activity.checkBoxField = new CheckBox( refCallback.listener.activity );

                  ColorStateList colorStateList = new ColorStateList(
                     new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                     },
                     new int[]{
                        R.style.CheckBoxThemeTangrat, //disabled
                        R.style.CheckBoxThemeTangrat //enabled
                     }
                  );

                  refCallback.listener.activity.checkBoxField.setButtonTintList( colorStateList );//set the color tint list
                  refCallback.listener.activity.checkBoxField.invalidate();
                  refCallback.listener.activity.checkBoxField.setText( answers.get( i ).getAnswer() );
                  // Checkbox ids run from 0 to n-1, the same as the answer positions in the list.
                  refCallback.listener.activity.checkBoxField.setId( i );
                  refCallback.listener.activity.checkBoxField.setTextSize( 20 );
                  refCallback.listener.activity.checkBoxField.setTextColor( Color.rgb( 0, 0, 0 ) );

                  checkArray[ i ] = refCallback.listener.activity.checkBoxField;

                  // A new CheckBox has no parent, so this check only matters if the field is
                  // reused elsewhere.
                  if ( refCallback.listener.activity.checkBoxField.getParent() != null ) {
                     ( (ViewGroup) refCallback.listener.activity.checkBoxField.getParent() ).removeView( refCallback.listener.activity.checkBoxField );
                  }

                  checkBoxLayout.addView( refCallback.listener.activity.checkBoxField );

                  // Every checkbox gets its own listener, and each one reads the question id from
                  // answers[0].
                  refCallback.listener.activity.checkBoxField.setOnCheckedChangeListener( new CheckBoxChangeListener( this, answers ) );
               }
               refCallback.listener.activity.answerLayout.addView( questionView );
               refCallback.listener.activity.answerLayout.addView( checkBoxLayout );
            } else if ( type.equalsIgnoreCase( "radio" ) ) {
               Log.i( "type", type );

               // The radio group is stored on the activity so RadioChangeListener can compare
               // against its checked id.
               refCallback.listener.activity.radioGroup = new RadioGroup( refCallback.listener.activity );

               final LinearLayout.LayoutParams layoutParams =
                  ViewUtils.createOrientedLayoutParams( refCallback.listener.activity.radioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );

               int jumAnswer = data.size();

               for ( int i = 0; i < jumAnswer; i++ ) {
                  refCallback.listener.activity.radioButtonField = new RadioButton( refCallback.listener.activity );//initiate a new knob

                  ColorStateList colorStateList = new ColorStateList(
                     new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                     },
                     new int[]{
                        R.style.CheckBoxThemeTangrat, //disabled
                        R.style.CheckBoxThemeTangrat //enabled
                     }
                  );

                  refCallback.listener.activity.radioButtonField.setButtonTintList( colorStateList );//set the color tint list
                  refCallback.listener.activity.radioButtonField.invalidate();
                  // No id is set here, so the radio buttons rely on ids the framework assigns.
                  // RadioChangeListener looks them up with findViewById.
                  refCallback.listener.activity.radioButtonField.setText( data.get( i ).getAnswer() );

                  if ( refCallback.listener.activity.radioButtonField.getParent() != null ) {
                     ( (ViewGroup) refCallback.listener.activity.radioButtonField.getParent() ).removeView( refCallback.listener.activity.radioButtonField );
                  }

                  refCallback.listener.activity.radioGroup.addView( refCallback.listener.activity.radioButtonField, layoutParams );

                  // Each pass replaces the group's listener, so one listener stays in place.
                  refCallback.listener.activity.radioGroup.setOnCheckedChangeListener( new RadioChangeListener( this, data ) );

               }

               refCallback.listener.activity.answerLayout.addView( questionView );
               refCallback.listener.activity.answerLayout.addView( refCallback.listener.activity.radioGroup );
            } else {
               Log.i( "type", "notype" );
            }
         }
      }
   }

   @Override
   public void onFailure( Call<List<ClsGetRefAnswer>> call, Throwable t ) {
      // getMessage() can return null, and Log.i may reject a null message.
      Log.i( "onFailure ", t.getMessage() );
   }
}
