package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the master question list. Fills questionLayout01 from the first entry
 * only, and only when that entry's k_submenu matches the submenu given at construction.
 */
public class AddMauClickListener implements Callback<List<ClsGetMasterQuestion>> {
   public final TangratAssesmentHarian activity;
   public final String  submenu;

   public AddMauClickListener( TangratAssesmentHarian activity, String  submenu ) {
      this.activity = activity;
      this.submenu  = submenu;
   }

   @Override
   public void onResponse( Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response ) {
      if ( response.isSuccessful() ) {
         List<ClsGetMasterQuestion> data = response.body();

         activity.questionLayout01.setVisibility(View.VISIBLE);
         activity.questionLayout01.setOrientation(LinearLayout.VERTICAL);
         // An empty list clears all three question layouts, so a previous submenu's questions do
         // not stay on screen.
         if (data.isEmpty()){
            activity.questionLayout01.removeAllViews();
            activity.questionLayout02.removeAllViews();
            activity.questionLayout03.removeAllViews();
         }else{
            // A level1 of zero means there is no first-level question, so no further request is
            // made.
            int idQuestion= data.get(0).getLevel1();
            String k_submenu = data.get(0).getK_submenu();
            Log.e("level1question", String.valueOf(data.get(0).getLevel1()));
            if (idQuestion!=0) {
               // The comparison ignores case. A reply for a different submenu is dropped without
               // any change to the layouts.
               if (k_submenu.equalsIgnoreCase(submenu.toString())) {
                  ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), data.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, data));
               }
            }
         }
      }
   }
   /**
    * Failures are ignored, so the layouts keep whatever they showed before.
    */
   @Override
   public void onFailure( Call<List<ClsGetMasterQuestion>> call, Throwable t ) { }
}
