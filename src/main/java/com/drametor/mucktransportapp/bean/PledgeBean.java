/*
 * Holds two money amounts as doubles and an is_cash_pledge integer flag, read through getters
 * only. No code here assigns them.
 */
package com.drametor.mucktransportapp.bean;

public class PledgeBean {

    private double user_pledge_money;
    private double cash_pledge_money;
    private int is_cash_pledge;

    public double getUser_pledge_money() {
        return user_pledge_money;
    }

    public double getCash_pledge_money() {
        return cash_pledge_money;
    }

    public int getIs_cash_pledge() {
        return is_cash_pledge;
    }
}
