package com.dornerel.mcommerce.android.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the registration zip-code lookup tells about a zip code: whether it exists, its state and
 * cities, and the security questions and "how did you hear of us" choices offered with it.
 */
public class RegisterInfoObject {

    /**
     * False until set, so an object never filled in reads as a zip code that does not exist.
     */
    private boolean zipExists;
    private String state;
    private String zipCode;
    /**
     * Null until set. The getter and setter pass the same list, so a caller's changes show here.
     */
    private ArrayList<String> city;
    /**
     * The same holds for both maps: null until set, handed over without a copy.
     */
    private HashMap<String, String> securityQuestion;
    private HashMap<String, String> recommendation;

    public RegisterInfoObject() {
    }

    public boolean isZipExists() {
        return zipExists;
    }

    public void setZipExists(boolean zipExists) {
        this.zipExists = zipExists;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public ArrayList<String> getCity() {
        return city;
    }

    public void setCity(ArrayList<String> city) {
        this.city = city;
    }

    public HashMap<String, String> getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(HashMap<String, String> securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public HashMap<String, String> getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(HashMap<String, String> recommendation) {
        this.recommendation = recommendation;
    }

}
