/*
 * Carries one suggestion between the local table and the feedback server. SuggestDaoImpl fills and
 * reads the question, answer, flag and time fields for table rows. The product and device fields
 * have only setters and leave the object only through toJson. toJson sends the question number and
 * text but not the flag, times or answer.
 */
package com.nd.submitsuggest.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One suggestion: what is sent to the feedback server and kept in the local SuggestInfo table.
 * A flag of 0 means no answer yet.
 */
public final class SuggestItem {
	private String questionNo;
	private String question;
	/**
	 * Stored and read as an int column; SuggestDaoImpl.queryUnanswered selects the rows where it
	 * is 0.
	 */
	private int flag;
	private String submitTime;
	private String answer;
	private String answerTime;
	/**
	 * The fields from here down appear only in toJson and are not stored in the local table.
	 */
	private String productId;
	private String productName;
	private String productVersion;
	private String platform;
	private String osVersion;
	private String model;
	private String localId;

	public final String getQuestionNo() {
		return questionNo;
	}

	public final void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public final String getQuestion() {
		return question;
	}

	public final void setQuestion(String question) {
		this.question = question;
	}

	public final int getFlag() {
		return flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final String getSubmitTime() {
		return submitTime;
	}

	public final void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public final String getAnswer() {
		return answer;
	}

	public final void setAnswer(String answer) {
		this.answer = answer;
	}

	public final String getAnswerTime() {
		return answerTime;
	}

	public final void setAnswerTime(String answerTime) {
		this.answerTime = answerTime;
	}

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	public final void setProductName(String productName) {
		this.productName = productName;
	}

	public final void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public final void setPlatform(String platform) {
		this.platform = platform;
	}

	public final void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public final void setModel(String model) {
		this.model = model;
	}

	public final void setLocalId(String localId) {
		this.localId = localId;
	}

	/** The body posted to the server's sendsuggest. */
	public final JSONObject toJson() {
		JSONObject jo = new JSONObject();
		try {
			// A null field leaves its key out of the body, since JSONObject.put with a null value
			// removes the name.
			jo.put("productid", productId);
			jo.put("productname", productName);
			jo.put("productversion", productVersion);
			jo.put("platform", platform);
			jo.put("osversion", osVersion);
			jo.put("model", model);
			jo.put("localid", localId);
			jo.put("questno", questionNo);
			jo.put("quest", question);
		} catch (JSONException e) {
			// A failed put is printed, and the object built so far is still returned.
			e.printStackTrace();
		}
		return jo;
	}
}
