package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ViewUtils;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one question view per returned question and starts an answer request for each, keeping
 * the master list so the answers can be fetched by its first level1 id.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
	public final MasterQuestionCallback29 masterCallback;
	public final List masterQuestions;
	
	public RefQuestionCallback(MasterQuestionCallback29 masterCallback, List masterQuestions) {
		this.masterCallback = masterCallback;
		this.masterQuestions = masterQuestions;
	}

	@Override
	public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
		if (response.isSuccessful()) {
			List<ClsGetRefQuestion> result = response.body();
			// With no questions, all three level layouts are cleared, as on an empty master list.
			if (result.isEmpty()) {
				masterCallback.activity.level1Layout.removeAllViews();
				masterCallback.activity.level2Layout.removeAllViews();
				masterCallback.activity.level3Layout.removeAllViews();
				
			} else {
				String resultQuestion = result.get(0).getQuestion();
				result.get(0).getId_question();
				
				Log.e("level1question", resultQuestion);
				
				 // Each pass replaces activity.questionLayout with a new layout, so only the
				 // layout made in the last pass is added to level1Layout below. Answer callbacks
				 // that arrive later all add into whatever questionLayout holds at that time.
				 for (int i = 0; i < result.size(); i++) {
					 TextView questionView = new TextView(masterCallback.activity);
					 masterCallback.activity.questionLayout = new LinearLayout(masterCallback.activity);
					 masterCallback.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
					 // When the helper returns a non-null parent, the view is detached so
					 // RefAnswerCallback can add it to questionLayout without an
					 // already-has-a-parent error.
					 if (ViewUtils.logQuestionParent(
							 (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
									 (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(result.get(i), questionView, result, i),
									 "menu question", result, i),
							 "menu idquestion", questionView) != null) {
						 ((ViewGroup) questionView.getParent()).removeView(questionView);
					 }
					 // Every pass requests answers for masterQuestions.get(0).getLevel1(), not for
					 // question i, so each question gets the same answer set.
					 ServiceTangrat.getRetrofit()
							 .getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion)masterQuestions.get(0)).getLevel1())
							 .enqueue(new RefAnswerCallback(this, questionView));
				 }
				 // Both branches add questionLayout; the first one also drops any views from an
				 // earlier load.
				 if (masterCallback.activity.level1Layout.getChildCount() > 0){
					 masterCallback.activity.level1Layout.removeAllViews();
					 masterCallback.activity.level1Layout.addView(masterCallback.activity.questionLayout);
					 } else{
						 masterCallback.activity.level1Layout.addView(masterCallback.activity.questionLayout); 
					 } 
			}
		}
	}
	
	@Override
	public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
		
	} 
}
