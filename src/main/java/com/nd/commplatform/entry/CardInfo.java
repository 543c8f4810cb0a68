/*
 * Holds one card payment type as plain fields, with getters and setters that store and return
 * values unchanged and apply no checks.
 */
package com.nd.commplatform.entry;

import java.util.List;

public class CardInfo {
    private int cardId;
    private String cardName;
    private String cardRatio;
    /**
     * Raw list with no element type; setDenom stores the caller's reference and getDenom returns
     * that same reference.
     */
    private List denom;


    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardRatio() {
        return cardRatio;
    }

    public List getDenom() {
        return denom;
    }

    public void setCardId(final int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(final String cardName) {
        this.cardName = cardName;
    }

    public void setCardRatio(final String cardRatio) {
        this.cardRatio = cardRatio;
    }

    public void setDenom(final List denom) {
        this.denom = denom;
    }
}
