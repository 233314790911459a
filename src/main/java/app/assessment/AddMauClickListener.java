/*
 * Loads a chain of assessment questions over Retrofit and builds answer widgets for them inside
 * the activity's question containers. The master list's first entry, when its level-1 id is
 * nonzero and its k_submenu equals submenu ignoring case, triggers a request for reference
 * questions. RefQuestionCallback lays out one slot per reference question and requests that
 * question's answers. AnswerCallback fills the slot with a spinner, checkboxes or radio buttons.
 * The selection listeners pass the chosen text and question id to
 * TangratAssesmentHarian.populateMenu20Level2. All classes share state through activity fields,
 * and each response overwrites them with the widgets it just built.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the master question list and reads only its first element, to decide whether reference
 * questions are requested and for which id.
 */
public class AddMauClickListener implements Callback<List<ClsGetMasterQuestion>> {
   /**
    * Every nested callback reaches the containers, the preferences token and the shared widget
    * fields through this field.
    */
   public final TangratAssesmentHarian activity;
   /**
    * Compared with k_submenu of the first master question, ignoring case: "abc" matches "ABC", and
    * any other value ends the chain.
    */
   public final String  submenu;

   public AddMauClickListener( TangratAssesmentHarian activity, String  submenu ) {
      this.activity = activity;
      this.submenu  = submenu;
   }

   @Override
   public void onResponse( Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response ) {
      // A response with an error status does nothing here; only onFailure clears the containers.
      if ( response.isSuccessful() ) {
         List<ClsGetMasterQuestion> data = response.body();
         // A successful response with no body leaves the containers untouched.
         if (data == null) return;

         // The second container is made visible before the list is checked, so it stays visible
         // even when an empty list clears it.
         activity.secondQuestionContainer.setVisibility(View.VISIBLE);
         activity.secondQuestionContainer.setOrientation(LinearLayout.VERTICAL);
         // An empty list clears all three containers, so questions from an earlier load do not
         // remain on screen.
         if (data.isEmpty()){
            activity.secondQuestionContainer.removeAllViews();
            activity.thirdQuestionContainer.removeAllViews();
            activity.fourthQuestionContainer.removeAllViews();
         }else{
            int idQuestion= data.get(0).getLevel1();
            String k_submenu = data.get(0).getK_submenu();
            Log.e("level1question", String.valueOf(data.get(0).getLevel1()));
            // A level-1 id of 0 sends no follow-up request, and the containers keep whatever they
            // held.
            if (idQuestion!=0) {
               if (k_submenu.equalsIgnoreCase(submenu.toString())) {
                  // The token from securePrefs goes with the request, and the level-1 id selects
                  // the reference questions; the master list is handed on to RefQuestionCallback.
                  ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), data.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, data));
               }
            }
         }
      }
   }
   /**
    * Failures clear all three question layouts, as an empty list does, and are shown to the user.
    */
   @Override
   public void onFailure( Call<List<ClsGetMasterQuestion>> call, Throwable t ) {
      activity.secondQuestionContainer.removeAllViews();
      activity.thirdQuestionContainer.removeAllViews();
      activity.fourthQuestionContainer.removeAllViews();
      Toast.makeText( activity, "Failed to load questions", Toast.LENGTH_SHORT ).show();
   }

    /**
     * Turns the reference questions for one level-1 id into a vertical layout of answer slots and
     * starts one answer request per question.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
       public final AddMauClickListener listener;
       /**
        * This is the master question list.
        */
       public final List questions;

       public RefQuestionCallback( AddMauClickListener listener, List q ) {
          this.listener = listener;
          questions=q;
       }

       @Override
       public void onResponse( Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> resp ) {
          // A response with an error status leaves the containers as they were.
          if( resp.isSuccessful() ) {
             List<ClsGetRefQuestion> data = resp.body();
             if ( data == null ) return;

             // An empty reference list clears the three containers, as an empty master list does.
             if ( data.isEmpty() ) {
                listener.activity.secondQuestionContainer.removeAllViews();
                listener.activity.thirdQuestionContainer.removeAllViews();
                listener.activity.fourthQuestionContainer.removeAllViews();
             } else {
                String question = data.get(0).getQuestion();
                data.get(0).getId_question();
                Log.e("level1question", question);

                // One answerLayout holds a slot per question, in list order; each AnswerCallback adds
                // its views to its own question's slot.
                listener.activity.level1Question20 = new LinearLayout( listener.activity );
                listener.activity.level1Question20.setOrientation( LinearLayout.VERTICAL );
                // Slots are added synchronously in list order, so each question's widgets appear
                // at its own position even when the answer responses arrive in a different order.
                for( int i = 0; i < data.size(); i++ ) {
                   TextView questionField = new TextView( listener.activity );

                   LinearLayout answerSlot = new LinearLayout( listener.activity );
                   answerSlot.setOrientation( LinearLayout.VERTICAL );
                   listener.activity.level1Question20.addView( answerSlot );

                   // each helper returns the question, which is handed on to the next one
                   ClsGetRefQuestion refQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet( data.get( i ), questionField, data, i );
                   refQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet( refQuestion, "menu question", data, i );
                   // questionField must have no parent when AnswerCallback adds it to a slot,
                   // because a view can belong to only one parent.
                   if( ViewUtils.logQuestionParent( refQuestion, "menu idquestion", questionField) != null ) {
                      ( (ViewGroup) questionField.getParent() ).removeView( questionField );
                   }

                   // Each question asks for its own answers.
                   ServiceTangrat.getRetrofit().getAnswerbyQuestion(listener.activity.securePrefs.getString("token"),data.get(i).getId_question()).enqueue(new AnswerCallback(this, questionField, answerSlot));
                }
                // Both branches leave level1Question20 as the container's only child; a container
                // that still holds, say, two views from a previous load is emptied first.
                if (listener.activity.secondQuestionContainer.getChildCount() > 0) {
                   listener.activity.secondQuestionContainer.removeAllViews();
                   listener.activity.secondQuestionContainer.addView(listener.activity.level1Question20);
                } else {
                   listener.activity.secondQuestionContainer.addView(listener.activity.level1Question20);
                }
             }
          }
       }
       @Override
       public void onFailure( Call<List<ClsGetRefQuestion>> call, Throwable t ) {
          // The outer onFailure does not read its call argument, so passing null still clears all
          // three containers and shows the toast.
          listener.onFailure( null, t );
       }
    }

    /**
     * Fills one question's slot when that question's answers arrive; questionView and answerLayout
     * are the views RefQuestionCallback created for that question.
     */
    public static class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {
       public final RefQuestionCallback refCallback;
       public final TextView questionView;
       public final LinearLayout answerLayout;

       public AnswerCallback( RefQuestionCallback listener, TextView questionView, LinearLayout answerLayout ) {
          this.refCallback = listener;
          this.questionView = questionView;
          this.answerLayout = answerLayout;
       }

       @Override
       public void onResponse( Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> resp ) {
          if ( resp.isSuccessful() ) {
             List<ClsGetRefAnswer> data = resp.body();

             // A null or empty answer list, or a response with an error status, leaves the slot
             // empty, without even the question text.
             if ( data != null && !data.isEmpty() ) {
                // The first answer's type alone picks the widget, so for answers typed [dropdown,
                // radio] every answer becomes a spinner entry.
                String type = data.get( 0 ).getType();

                if ( ViewUtils.answerEqualsIgnoreCase( data.get(0), type, "dropdown" ) ) {
                   Log.i( "type", type );

                   // The dropdown is built in a Runnable posted through runOnUiThread, while the
                   // checkbox and radio branches build their views directly in this callback.
                   refCallback.listener.activity.runOnUiThread( new DropdownBuilder( this, data ) );
                } else if ( type.equalsIgnoreCase( "checkbox" ) ) {
                   Log.i( "type", type );

                   List<ClsGetRefAnswer> answers = data;
                   int jumAnswer = answers.size();
                   CheckBox[] checkArray = new CheckBox[ jumAnswer ];

                   LinearLayout checkBoxLayout = new LinearLayout( refCallback.listener.activity );
                   checkBoxLayout.setOrientation( LinearLayout.VERTICAL );

                   for ( int i = 0; i < jumAnswer; i++ ) {
                      // activity.checkBoxField is overwritten on each pass, so after all questions
                      // are built it refers to the last box of the last checkbox question.
                      refCallback.listener.activity.checkBoxField = new CheckBox( refCallback.listener.activity );

                      // getColor(0, 0) returns 0, a fully transparent color, if the style has no
                      // colorAccent; the disabled and enabled states both map to this accent, so
                      // the tint looks the same in either state.
                      int accent = refCallback.listener.activity.obtainStyledAttributes( R.style.CheckBoxThemeTangrat, new int[]{ R.attr.colorAccent } ).getColor( 0, 0 );
                      ColorStateList colorStateList = new ColorStateList(
                         new int[][]{
                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                         },
                         new int[]{
                            accent, //disabled
                            accent //enabled
                         }
                      );

                      refCallback.listener.activity.checkBoxField.setButtonTintList( colorStateList );//set the color tint list
                      refCallback.listener.activity.checkBoxField.invalidate();
                      refCallback.listener.activity.checkBoxField.setText( answers.get( i ).getAnswer() );
                      // Ids are the answer indexes 0 to n-1 and start again at 0 for each checkbox
                      // question.
                      refCallback.listener.activity.checkBoxField.setId( i );
                      refCallback.listener.activity.checkBoxField.setTextSize( 20 );
                      refCallback.listener.activity.checkBoxField.setTextColor( Color.rgb( 0, 0, 0 ) );

                      checkArray[ i ] = refCallback.listener.activity.checkBoxField;

                      // Removing any existing parent first keeps addView from throwing
                      // IllegalStateException for a child that already has a parent.
                      if ( refCallback.listener.activity.checkBoxField.getParent() != null ) {
                         ( (ViewGroup) refCallback.listener.activity.checkBoxField.getParent() ).removeView( refCallback.listener.activity.checkBoxField );
                      }

                      checkBoxLayout.addView( refCallback.listener.activity.checkBoxField );

                      // Each box gets its own listener, but all of them share the same answers
                      // list, whose first entry supplies the question id.
                      refCallback.listener.activity.checkBoxField.setOnCheckedChangeListener( new CheckBoxChangeListener( this, answers ) );
                   }
                   // The question text is added before the widget, so it shows above the boxes
                   // within the slot.
                   answerLayout.addView( questionView );
                   answerLayout.addView( checkBoxLayout );
                } else if ( type.equalsIgnoreCase( "radio" ) ) {
                   Log.i( "type", type );

                   // A new group for each radio question keeps that question's choices mutually
                   // exclusive; the activity field then points at the most recently built group.
                   refCallback.listener.activity.level1RadioGroup20 = new RadioGroup( refCallback.listener.activity );

                   // This single params object is passed to every button added in the loop below.
                   final LinearLayout.LayoutParams layoutParams =
                      ViewUtils.createOrientedLayoutParams( refCallback.listener.activity.level1RadioGroup20, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );

                   int jumAnswer = data.size();

                   for ( int i = 0; i < jumAnswer; i++ ) {
                      refCallback.listener.activity.radioButtonField = new RadioButton( refCallback.listener.activity );//initiate a new knob

                      int accent = refCallback.listener.activity.obtainStyledAttributes( R.style.CheckBoxThemeTangrat, new int[]{ R.attr.colorAccent } ).getColor( 0, 0 );
                      ColorStateList colorStateList = new ColorStateList(
                         new int[][]{
                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                         },
                         new int[]{
                            accent, //disabled
                            accent //enabled
                         }
                      );

                      refCallback.listener.activity.radioButtonField.setButtonTintList( colorStateList );//set the color tint list
                      refCallback.listener.activity.radioButtonField.invalidate();
                      // No id is set here, so the radio buttons rely on ids the framework assigns.
                      // RadioChangeListener looks them up in their group with findViewById.
                      refCallback.listener.activity.radioButtonField.setText( data.get( i ).getAnswer() );

                      if ( refCallback.listener.activity.radioButtonField.getParent() != null ) {
                         ( (ViewGroup) refCallback.listener.activity.radioButtonField.getParent() ).removeView( refCallback.listener.activity.radioButtonField );
                      }

                      refCallback.listener.activity.level1RadioGroup20.addView( refCallback.listener.activity.radioButtonField, layoutParams );

                      // Each pass replaces the previous listener, leaving one RadioChangeListener
                      // on the group; every one is built from the same data.
                      refCallback.listener.activity.level1RadioGroup20.setOnCheckedChangeListener( new RadioChangeListener( this, data ) );

                   }

                   answerLayout.addView( questionView );
                   answerLayout.addView( refCallback.listener.activity.level1RadioGroup20 );
                } else {
                   // Any other type, for instance "text", is only logged, and the slot stays
                   // empty.
                   Log.i( "type", "notype" );
                }
             }
          }
       }

       @Override
       public void onFailure( Call<List<ClsGetRefAnswer>> call, Throwable t ) {
          // String.valueOf turns a null message into "null" for the log; the slot stays empty and
          // other questions are unaffected.
          Log.i( "onFailure ", String.valueOf( t.getMessage() ) );
          Toast.makeText( refCallback.listener.activity, "Failed to load questions", Toast.LENGTH_SHORT ).show();
       }
    }

    /**
     * Sends the text of a checkbox onward as the answer when the box is ticked.
     */
    public static class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
       public final AnswerCallback answerCallback;
       public final List           answers;

       public CheckBoxChangeListener( AnswerCallback a, List answers ) {
          this.answerCallback = a;
          this.answers = answers;
       }

       @Override
       public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked ) {
          // Only ticking calls populateMenu20Level2; unticking just logs and sends nothing onward.
          if ( isChecked ) {
             String item = ViewUtils.logButtonText( compoundButton, "itemanswer" );
             // The hidden answer view keeps the text of the latest tick: if two boxes are ticked
             // in turn, it holds the second box's text.
             answerCallback.refCallback.listener.activity.checkBoxAnswerView.setVisibility( View.INVISIBLE );
             answerCallback.refCallback.listener.activity.checkBoxAnswerView.setText( item );
             // The question id is read from the first answer in the list, whichever box was
             // ticked.
             TangratAssesmentHarian.populateMenu20Level2( answerCallback.refCallback.listener.activity, ( (ClsGetRefAnswer) answers.get( 0 ) ).getId_question(), item );
          } else {
             Log.i( "itemanswer", "kosong" );
          }
       }
    }

    /**
     * Sends the text of the chosen radio button onward when a group's selection changes.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
       public final AnswerCallback answerCallback;
       public final List           answers;

       public RadioChangeListener( AnswerCallback a, List answers ) {
          this.answerCallback = a;
          this.answers = answers;
       }

       @Override
       public void onCheckedChanged( RadioGroup radioGroup, int checkedId ) {
          // The id is compared with the checked id of the group that fired, so a change in any group
          // is handled.
          if ( checkedId == radioGroup.getCheckedRadioButtonId() ) {
             Log.i( "checkedId", String.valueOf( checkedId ) );

             // Change our selection variable
             answerCallback.refCallback.listener.activity.selectedRadioButton = radioGroup.findViewById( checkedId );

             // Notify our selection
             String selectedRbText = ViewUtils.logRadioText( answerCallback.refCallback.listener.activity.selectedRadioButton, "selectedRbText" );
             // The hidden radioAnswerView stores the chosen text without showing it.
             answerCallback.refCallback.listener.activity.radioAnswerView.setVisibility( View.INVISIBLE );
             answerCallback.refCallback.listener.activity.radioAnswerView.setText( selectedRbText );
             TangratAssesmentHarian.populateMenu20Level2( answerCallback.refCallback.listener.activity, ( (ClsGetRefAnswer) answers.get( 0 ) ).getId_question(), selectedRbText );
          } else {
             Log.i( "checkedId", "data kosong" );
          }
       }
    }

    /**
     * Builds a spinner whose entries are the answer texts and places it below the question text in
     * the slot.
     */
    public static class DropdownBuilder implements Runnable {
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
             // answerList, answerAdapter and answerSpinner are replaced for every dropdown
             // question, so the activity fields refer to the last spinner built.
             callback.refCallback.listener.activity.answerList = new ArrayList<String>();
             callback.refCallback.listener.activity.answerAdapter = new ArrayAdapter( callback.refCallback.listener.activity, android.R.layout.simple_list_item_1, callback.refCallback.listener.activity.answerList );

             // The spinner background is tinted with colorPrimary; SRC_ATOP keeps the background's
             // shape and replaces its color.
             callback.refCallback.listener.activity.answerSpinner.getBackground().setColorFilter( callback.refCallback.listener.activity.getResources().getColor( R.color.colorPrimary ), PorterDuff.Mode.SRC_ATOP );
             callback.refCallback.listener.activity.answerSpinner.setAdapter( callback.refCallback.listener.activity.answerAdapter );

             for ( int i = 0; i < answers.size(); i++ ) {
                Log.e( "answerdropdown", ( (ClsGetRefAnswer) answers.get( i ) ).getAnswer() );
                callback.refCallback.listener.activity.answerList.add( ( (ClsGetRefAnswer) answers.get( i ) ).getAnswer() );
                // Each pass replaces the listener, so the spinner ends with one
                // SpinnerSelectionListener.
                callback.refCallback.listener.activity.answerSpinner.setOnItemSelectedListener( new SpinnerSelectionListener( this ) );
             }

             // The adapter was attached while answerList was still empty, and this notify makes
             // the added entries appear.
             callback.refCallback.listener.activity.answerAdapter.notifyDataSetChanged();

             callback.answerLayout.addView( callback.questionView );
             callback.answerLayout.addView( callback.refCallback.listener.activity.answerSpinner );
          } catch ( Exception e ) {
             // An exception before the two addView calls leaves the slot empty and is only logged.
             ViewUtils.printStackAndLogError( e, "exceptionanswer" );
          }
       }
    }
}
