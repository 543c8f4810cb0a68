package com.nd.android.money.view.adapter;

import com.nd.android.money.entity.DisplayOptions;

/**
 * 条目操作侦听器
 */
public interface ItemActionListener {
	/**
	 * 点击条目事件
	 * @param item 实体对象
	 */
	void onItemOpen(DisplayOptions item);
	/**
	 * 编辑条目
	 * @param item 实体对象
	 */
	void onItemEdit(DisplayOptions item);
	/**
	 * 复制条目
	 * @param item 实体对象
	 */
	void onItemCopy(DisplayOptions item);
	/**
	 * 移动条目
	 * @param item 实体对象
	 */
	void onItemMove(DisplayOptions item);
	/**
	 * 删除条目
	 * @param item 实体对象
	 */
	void onItemDelete(DisplayOptions item);
}
