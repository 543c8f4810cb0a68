/*
 * Lists subject categories, each row holding a title and a GridView of its child subjects. getView
 * inflates subject_create_item once per row view and caches its controls in a SubjectViewHolder
 * with its own SubjectCellAdapter. On every bind it resets the title and grid data and resizes the
 * container so the grid shows every row of cells. Clicks on any cell go through one shared
 * SubjectGroupItemClickListener to the callback given to the constructor.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.SubjectItem;

import java.util.ArrayList;

/**
 * 科目类别分组的数据绑定器
 */
public final class SubjectGroupAdapter extends BaseAdapter {
	
	/** 条目点击事件处理器 */
	private AdapterView.OnItemClickListener itemClickListener = new SubjectGroupItemClickListener(this);
	/** 科目类别集合 */
	private ArrayList subjects = new ArrayList();
	/** 上下文对象 */
	Context context;
	/** 程序包名 */
	String packageName;
	/** 当前视图隶属的回调接口 */
	SubjectCallback callback;
	
	/**
	 * 构造函数
	 * @param context 上下文对象
	 * @param cb 回调接口
	 */
	public SubjectGroupAdapter(Context context, SubjectCallback cb) {
		super();
		this.context = context;
		// The package name is cached for the drawable lookups in SubjectCellAdapter.
		packageName = this.context.getPackageName();
		callback = cb;
	}
	
	/**
	 * 设置科目类别分类下的实体条目数据列表
	 * @param data 实体列表
	 */
	public final void setSubjects(ArrayList data) {
		subjects = data;
	}

	/**
	 * 获取分类数量
	 */
	@Override
	public final int getCount() {
		return subjects.size();
	}

	/**
	 * 获取指定位置的分类条目对象
	 */
	@Override
	public final Object getItem(int position) {
		return subjects.get(position);
	}

	/**
	 * 获取指定位置的分类条目ID
	 */
	@Override
	public final long getItemId(int position) {
		// Every category reports ID 0, so IDs cannot tell categories apart.
		return 0;
	}

	/**
	 * 获取指定位置的分类条目的视图
	 * @param pos 位置，以0为基础
	 * @param cv 当前视图
	 * @param parent 父视图
	 * @return 指定类别分类条目的视图
	 */
	@Override
	public final View getView(int pos, View cv, ViewGroup parent) {
		SubjectViewHolder holder;
		SubjectItem entity = (SubjectItem) subjects.get(pos);
		if (null == cv) {
			cv = LayoutInflater.from(context).inflate(
					R.layout.subject_create_item, null);
			holder = new SubjectViewHolder(this);
			holder.titleView = (TextView) cv.findViewById(R.id.subjectTitle);
			holder.gridView = (GridView) cv.findViewById(R.id.subjectIconList);
			// 科目类型GridView的类型点击事件
			holder.gridView.setOnItemClickListener(itemClickListener);
			holder.cellAdapter = new SubjectCellAdapter(this);
			// 容器布局，用于控制高度
			holder.container = (LinearLayout) cv.findViewById(R.id.subjectCategoryView);
			cv.setTag(holder);
		} else {
			holder = (SubjectViewHolder) cv.getTag();
		}
		holder.titleView.setText(entity.SUBJECT_NAME);
		// Each category entity must carry a non-null items list; it feeds both the cell adapter
		// and the row count below.
		holder.cellAdapter.setItems(entity.items);
		// Setting the adapter again makes a recycled grid reload the new category's cells.
		holder.gridView.setAdapter(holder.cellAdapter);
		// 重新设置布局
		int[] resolution = new int[2];
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		resolution[0] = metrics.widthPixels;
		resolution[1] = metrics.heightPixels;
		ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
		int width = context.getResources().getDimensionPixelSize(R.dimen.subject_item_width);
		int height = context.getResources().getDimensionPixelSize(R.dimen.subject_item_height);
		// Screens narrower than 480 pixels use the shorter cell height.
		if (resolution[0] < 480) {
			height = context.getResources().getDimensionPixelSize(R.dimen.subject_item_height_min);
		}
		int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.subject_list_padding);
		int gap = context.getResources().getDimensionPixelSize(R.dimen.subject_item_space);
		// Cells per row come from the screen width minus the left and right padding, divided by
		// one cell plus its gap; 480 px wide with padding 10, width 60 and gap 10 gives (480 - 20)
		// / 70 = 6 cells per row.
		int countPerRow = (resolution[0] - paddingLeft * 2) / (width + gap);
		int itemCount = entity.items.size();
		int rowCount = itemCount / countPerRow;
		// A partial last row still needs a full row: 13 items at 6 per row give 2 full rows plus
		// 1, so 3 rows.
		if (itemCount % countPerRow > 0) {
			rowCount ++;
		}
		// Gaps lie only between rows, so there is one fewer gap than rows; with 3 rows, height 80
		// and gap 10, the height is 2 * 10 + 80 * 3 = 260.
		lp.height = (rowCount - 1) * gap + height * rowCount;
		holder.container.setLayoutParams(lp);
		
		return cv;
	}
}
