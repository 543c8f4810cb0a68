/*
 * Holds one suggestion's question number, question text, answer and answer time as plain strings.
 * Setters do no validation, and each field stays null until it is set.
 */
package com.nd.submitsuggest.model;

public final class SuggestData {
	private String questionNo;
	private String question;
	private String answer;
	private String answerTime;
	
	public final String getQuestionNo()
	{
		return questionNo;
	}
	public final void  setQuestionNo(String questionno)
	{
		this.questionNo=questionno;
	}
	public final String getQuestion()
	{
		return question;
	}
	public final void  setQuestion(String quest)
	{
		this.question=quest;
	}
	
	public final String getAnswer()
	{
		return answer;
	}
	public final void  setAnswer(String ans)
	{
		this.answer=ans;
	}
	public final String getAnswerTime()
	{
		return answerTime;
	}
	public final void  setAnswerTime(String anstime)
	{
		this.answerTime=anstime;
	}
	
}
