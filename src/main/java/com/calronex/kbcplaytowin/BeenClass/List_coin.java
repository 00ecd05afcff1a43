/*
 * Mutable holder that pairs a coin value, kept as a String, with an int position; both can be read
 * and changed through getters and setters.
 */
package com.calronex.kbcplaytowin.BeenClass;

public class List_coin {
    String coin;
    int pos;

    public List_coin(String coin, int pos) {
        this.coin = coin;
        this.pos = pos;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
