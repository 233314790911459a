package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the referenced questions. It builds one TextView per question and starts
 * an answer request for each one.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
   public final AddMauClickListener listener;
   /**
    * This is the master question list. Only element 0's level1 is read, as the id for every answer
    * request.
    */
   public final List questions;

   public RefQuestionCallback( AddMauClickListener listener, List q ) {
      this.listener = listener;
      questions=q;
   }

   @Override
   public void onResponse( Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> resp ) {
      if( resp.isSuccessful() ) {
         List<ClsGetRefQuestion> data = resp.body();

         // An empty reply clears all three layouts, the same as an empty master list.
         if ( data.isEmpty() ) {
            listener.activity.questionLayout01.removeAllViews();
            listener.activity.questionLayout02.removeAllViews();
            listener.activity.questionLayout03.removeAllViews();
         } else {
            String question = data.get(0).getQuestion();
            data.get(0).getId_question();
            Log.e("level1question", question);

            for( int i = 0; i < data.size(); i++ ) {
               TextView questionField = new TextView( listener.activity );

               // answerLayout is replaced on every pass, so after the loop the activity only holds
               // the one made for the last question. Each AnswerCallback adds its views to
               // whichever answerLayout the activity holds when its reply arrives.
               listener.activity.answerLayout = new LinearLayout( listener.activity );
               listener.activity.answerLayout.setOrientation( LinearLayout.VERTICAL );

               // each helper returns the question, which is handed on to the next one
               ClsGetRefQuestion refQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet( data.get( i ), questionField, data, i );
               refQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet( refQuestion, "menu question", data, i );
               // A TextView still attached to a parent is detached here, because AnswerCallback
               // adds it to answerLayout later and a view can have only one parent.
               if( ViewUtils.logQuestionParent( refQuestion, "menu idquestion", questionField) != null ) {
                  ( (ViewGroup) questionField.getParent() ).removeView( questionField );
               }

               // Every request in the loop uses the same level1 id, so all the answer calls ask
               // for the same question.
               ServiceTangrat.getRetrofit().getAnswerbyQuestion(listener.activity.securePrefs.getString("token"),((ClsGetMasterQuestion) questions.get(0)).getLevel1()).enqueue(new AnswerCallback(this, questionField));
            }
            // Any earlier content is cleared first, so questionLayout01 holds only the newest
            // answerLayout. Both branches end by adding it.
            if (listener.activity.questionLayout01.getChildCount() > 0) {
               listener.activity.questionLayout01.removeAllViews();
               listener.activity.questionLayout01.addView(listener.activity.answerLayout);
            } else {
               listener.activity.questionLayout01.addView(listener.activity.answerLayout);
            }
         }
      }
   }
   @Override
   public void onFailure( Call<List<ClsGetRefQuestion>> call, Throwable t ) { }
}
