/*
 * Collects the results of a check before checkout: expired promo codes, expired product strings,
 * restricted product strings, and a below-minimum flag. Both product lists start empty, and their
 * setters replace null with a new empty list, so their getters do not return null. Promo codes are
 * added one at a time through setExpPromocCodes, which appends rather than replaces.
 */
package com.dornerel.mcommerce.android.model;

import java.util.ArrayList;

public class PreCheckoutExpiredItems {

    private ArrayList<ExpiredPromoCodes> expPromocCodes = new ArrayList<>();
    private ArrayList<String> expiredProducts = new ArrayList<>();
    private ArrayList<String> restrictedProducts = new ArrayList<>();
    /**
     * Boxed Boolean that stays null until setLessMinimun runs, so unboxing getLessMinimun's result
     * before then throws a NullPointerException.
     */
    private Boolean isLessMinimun;

    public Boolean getLessMinimun() {
        return isLessMinimun;
    }
    /**
     * Returns this so calls can be chained.
     */
    public PreCheckoutExpiredItems setLessMinimun(Boolean lessMinimun) {
        isLessMinimun = lessMinimun;
        return this;
    }

    public void setExpiredProducts(ArrayList<String> expiredProducts){
        this.expiredProducts = expiredProducts == null ? new ArrayList<String>() : expiredProducts;
    }

    public void setRestrictedProducts(ArrayList<String> restrictedProducts){
        this.restrictedProducts = restrictedProducts == null ? new ArrayList<String>() : restrictedProducts;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object's list.
     */
    public ArrayList<String> getExpiredProducts(){
        return expiredProducts;
    }

    public ArrayList<String> getRestrictedProducts(){
        return restrictedProducts;
    }

    /**
     * Despite the setter name, each call builds one entry and appends it. Calling twice with the
     * same arguments keeps two entries.
     */
    public void setExpPromocCodes(String desc, String endDate, String name, String price){
        ExpiredPromoCodes expPromocCode = new ExpiredPromoCodes(desc,endDate,name,price);
        expPromocCodes.add(expPromocCode);
    }

    public ArrayList<ExpiredPromoCodes> getExpPromocCodes(){
        return expPromocCodes;
    }


    /**
     * A non-static inner class with a package-private constructor. Its instances are created
     * through setExpPromocCodes, and its fields have only getters.
     */
    public class ExpiredPromoCodes{

        private String desc;

        private String endDate;

        private String name;

        private String price;

        public String getDesc() {
            return desc;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        ExpiredPromoCodes(String desc, String endDate, String name, String price) {
            this.desc = desc;
            this.endDate = endDate;
            this.name = name;
            this.price = price;
        }

    }


}
