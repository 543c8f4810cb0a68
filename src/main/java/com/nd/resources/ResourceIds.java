/*
 * Gives view ids from the generated R.id class the names that calling code uses; the constants
 * fall into four groups, each under a comment naming a layout.
 */
package com.nd.resources;

import com.nd.android.money.R;

/**
 * Declared final and holds only static constants, so it cannot be subclassed and every member is
 * read by name through the class.
 */
public final class ResourceIds {

	// nd_recommend_notification
	public static final int notifyIcon = R.id.imgV_ico;
	public static final int notifyTitle = R.id.download_notification_soft;
	public static final int progressLayout = R.id.ll_progress;
	public static final int progressText = R.id.download_notification_down_progress;
	public static final int progressBar = R.id.download_notification_down_progress_bar;

	// nd_recommend_soft_demo
	public static final int firstTab = R.id.tvRecommend;
	public static final int secondTab = R.id.tvSoft91;
	public static final int firstList = R.id.recommendSoftList;
	public static final int secondList = R.id.lv91SoftList;

	// nd_recommend_soft_detail
	public static final int backButton = R.id.bBack;
	public static final int downloadButton = R.id.softDownload;
	public static final int iconImage = R.id.image;
	public static final int titleText = R.id.titleId;
	public static final int nameText = R.id.softName;
	/**
	 * These three constant names differ from the R.id names they point at, so look a view up by
	 * the R.id name in the resources, not by the constant name.
	 */
	public static final int versionText = R.id.license;
	public static final int summaryText = R.id.company;
	public static final int sourceText = R.id.tvSoftDes;
	/**
	 * Five separate ids, one for each star view.
	 */
	public static final int star1 = R.id.fRating1;
	public static final int star2 = R.id.fRating2;
	public static final int star3 = R.id.fRating3;
	public static final int star4 = R.id.fRating4;
	public static final int star5 = R.id.fRating5;

	// nd_recommend_soft_iteminfo
	public static final int layout = R.id.SoftDownloadId;
	public static final int icon = R.id.softIcon;
	public static final int title = R.id.title;
	public static final int description = R.id.contenId;

}
