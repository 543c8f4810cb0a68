package com.nd.android.money.view.adapter;

/**
 * 科目分类内容选择接口，当内容项选择后进行通知
 */
public interface SubjectCallback {
	/**
	 * 选择科目项后的通知接口
	 * @param tag 关联标记Tag对象
	 */
	public void onSelected(Object tag);
}
