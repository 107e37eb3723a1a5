/*
 * Holds the five text values of one paid-user entry, each read and written through its own getter
 * and setter with no checks or conversion.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass;

/**
 * One paid user from the "payed_user" list in paid_user.json, shown as a card by MoneyAdapter.
 */
public class ModelVideoVadhareApp {

    private String name;
    private String mobile_number;
    /**
     * Kept as a string, so the value is shown exactly as supplied, and anything that sums or
     * compares amounts has to parse it first.
     */
    private String amount;
    private String user_image;
    private String transaction_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
