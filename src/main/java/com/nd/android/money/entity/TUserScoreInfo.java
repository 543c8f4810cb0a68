package com.nd.android.money.entity;

/**
 * Score and level totals for a user.
 */
public class TUserScoreInfo extends TNDBaseClass {

    public int TOTAL_SCORE;//累计获得的积分
    public int SCORE_BALANCE;//当前积分余额
    public int APP_USED_SCORE;//累计消费积分
    public int GOLD_BALANCE;//当前金币
    public int LEVEL;//当前等级
    public int APP_SCORE;//当前应用分数
}
