/*
 * Sends new suggestions to the remote service and pulls answers back into the local store. init
 * binds the database through a DbManager, keeps the Context for product and device lookups, and
 * creates the network client. Both other methods rely on those fields, so init must come first.
 * submitSuggestion writes a local row only after the server accepts it, with flag 0 meaning
 * unanswered. syncAnswers later asks the server about every unanswered row and updates the rows it
 * answers.
 */
package com.nd.submitsuggest.service;

import android.content.Context;
import android.os.Build;

import com.nd.submitsuggest.db.Database;
import com.nd.submitsuggest.db.DbManager;
import com.nd.submitsuggest.db.DbManagerImpl;
import com.nd.submitsuggest.model.SuggestItem;
import com.nd.submitsuggest.net.SuggestApi;
import com.nd.submitsuggest.suggestui.ProductInfo;
import com.nd.submitsuggest.util.JsonUtil;
import com.nd.submitsuggest.util.PhoneUtil;
import com.nd.submitsuggest.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Submitter implements SubmitApi {
	private Context context = null;
	private SuggestApi remoteClient = null;
	boolean initialized = false;
	private DbManager store = null;

	@Override
	public final void init(Database store, Context context) {
		this.context = context;
		// Keeps the first DbManager, so a repeated init only rebinds the database.
		if (this.store == null) {
			this.store = new DbManagerImpl();
		}
		this.store.setDatabase(store);
		remoteClient = new SuggestApi();
	}

	@Override
	public final boolean syncAnswers() {
		// Becomes true only when at least one answer is written back; an empty unanswered list, a
		// failed request, or answers all flagged 0 leave it false.
		boolean result = false;
		List items = new ArrayList();
		// queryUnanswered fills items; if it returns false, nothing is sent.
		if (store.getDao().queryUnanswered(items)) {
			// The request body carries the product id, the device id and one {questno} object per
			// unanswered row, e.g. two pending rows give vecquestno two entries.
			JSONObject jo = new JSONObject();
			try {
				jo.put("productid", ProductInfo.getInstance(context).getProductId());
				jo.put("localid", PhoneUtil.getDeviceId3(context));
				JSONArray vecQuestNo = new JSONArray();
				for (int i = 0; i < items.size(); i++) {
					JSONObject quest = new JSONObject();
					quest.put("questno", ((SuggestItem) items.get(i)).getQuestionNo());
					vecQuestNo.put(quest);
				}
				jo.put("vecquestno", vecQuestNo);
				StringBuffer respJson = new StringBuffer();
				// getAnswer writes the raw reply into respJson; a false return skips all updates.
				if (remoteClient.getAnswer(jo, respJson)) {
					JSONObject response = JsonUtil.parseJson(respJson
							.toString());
					if (null != response) {
						// vecanswer is read as a string and then parsed again as a JSON array.
						String vecAnswer = response.getString("vecanswer");
						JSONArray answers = new JSONArray(vecAnswer);
						for (int i = 0; i < answers.length(); i++) {
							SuggestItem item = new SuggestItem();
							JSONObject answer = (JSONObject) answers.get(i);
							item.setQuestionNo(answer.getString("questno"));
							int answerFlag = answer.getInt("flag");
							// a flag of 0 means the question has no answer yet
							if (0 != answerFlag) {
								item.setAnswer(answer.getString("answer"));
								TimeUtil.getInstance();
								item.setAnswerTime(TimeUtil.formatTimestamp(answer
										.getString("answer_time")));
								// Any non-zero flag is stored as it arrives.
								item.setFlag(answerFlag);
								store.getDao().update(item);
								result = true;
							}

						}
					}
				}
			} catch (Exception e) {
				// Any JSON or network error ends the loop; rows updated before it stay updated and
				// result keeps its value.
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public final boolean submitSuggestion(String question) {
		boolean result = false;
		SuggestItem item = new SuggestItem();
		item.setQuestion(question);
		item.setProductId(ProductInfo.getInstance(context).getProductId());
		item.setProductName(ProductInfo.getInstance(context).getProductName());
		item.setPlatform("android");
		item.setOsVersion(Build.VERSION.RELEASE);
		item.setProductVersion(ProductInfo.getInstance(context).getProductVersion());
		item.setLocalId(PhoneUtil.getDeviceId3(context));
		// The question number is a random UUID with its dashes removed, 32 hex characters;
		// syncAnswers later sends it to match answers.
		item.setQuestionNo(UUID.randomUUID().toString().replaceAll("-", ""));
		item.setModel(Build.MODEL);
		// Submit time, flag and the local insert happen only after the server accepts the item, so
		// a failed send leaves no local row.
		if (remoteClient.sendSuggest(item)) {
			TimeUtil.getInstance();
			Date now = TimeUtil.now();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			item.setSubmitTime(format.format(now));
			// Flag 0 marks the row as unanswered, so syncAnswers picks it up.
			item.setFlag(0);
			result = true;
			store.getDao().insert(item);
		}
		return result;
	}
}
