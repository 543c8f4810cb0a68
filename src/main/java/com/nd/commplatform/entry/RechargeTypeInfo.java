/*
 * Holds the payment options offered for a recharge: rates as strings, a balance, an int of pay
 * types, two raw lists and a URL. Its plain getters and setters apply no checks.
 */
package com.nd.commplatform.entry;

import java.util.List;

public class RechargeTypeInfo {
    private String aliPayRatio;
    private String balance;
    private int canPayType;
    /**
     * Neither list has an element type; each is stored and returned as the same reference the
     * caller passed.
     */
    private List payCardType;
    private List sMSPayType;
    private String shop91Url;
    private String smsRatio;

    /**
     * Leaves every string and list field null and canPayType at 0.
     */
    public RechargeTypeInfo() {
    }

    public String getAliPayRatio() {
        return aliPayRatio;
    }

    public String getBalance() {
        return balance;
    }

    public int getCanPayType() {
        return canPayType;
    }

    public List getPayCardType() {
        return payCardType;
    }

    public List getSMSPayType() {
        return sMSPayType;
    }

    public String getShop91Url() {
        return shop91Url;
    }

    public String getSmsRatio() {
        return smsRatio;
    }

    public void setAliPayRatio(final String aliPayRatio) {
        this.aliPayRatio = aliPayRatio;
    }

    public void setBalance(final String balance) {
        this.balance = balance;
    }

    public void setCanPayType(final int canPayType) {
        this.canPayType = canPayType;
    }

    public void setPayCardType(final List payCardType) {
        this.payCardType = payCardType;
    }

    public void setSMSPayType(final List sMSPayType) {
        this.sMSPayType = sMSPayType;
    }

    public void setShop91Url(final String shop91Url) {
        this.shop91Url = shop91Url;
    }

    public void setSmsRatio(final String smsRatio) {
        this.smsRatio = smsRatio;
    }
}
