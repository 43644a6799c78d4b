package com.dornerel.mcommerce.android.model;

import android.text.TextUtils;

/**
 * Form field value tracked with separate local and server validation flags; it is dirty until both
 * are set.
 */
public class ModelField {
    private String name;
    private boolean serverValidated;
    private boolean localValidated;

    private String value;

    public ModelField(String name, String value) {
        this.name = name;
        // Goes through setValue so the stored value is trimmed and both flags start false.
        setValue(value);
    }


    /**
     * Set string value to this model field.
     * If this new string is not equal to original string, model field will not be validated.
     *
     * @param value new string value
     * @return true, if this model field is dirty; else, return false.
     */
    public boolean setValue(CharSequence value) {
        // Empty compares null and "" alike, so switching between them does not reset validation.
        boolean valueEmpty = TextUtils.isEmpty(this.value);
        boolean inputEmpty = TextUtils.isEmpty(value);
        if (valueEmpty && inputEmpty) {
            // nothing happen
            return isDirty();
        } else if (valueEmpty && !inputEmpty) {
            // set new value
        } else if (!valueEmpty && inputEmpty) {
            // set new value
        } else {
            // The incoming value is compared untrimmed against the stored trimmed value, so " a"
            // differs from "a" and resets validation even though "a" is stored again.
            if (!value.toString().equals(this.value.toString())) {
                // set new value
            } else {
                return isDirty();
            }
        }
        
        // The trim here is repeated in setDifferentValue, so trimming twice changes nothing.
        setDifferentValue(value != null ? value.toString().trim() : value);

        return isDirty();
    }
    
    /**
     * Any real change clears both validation flags, so the field must be checked again.
     */
    private void setDifferentValue(CharSequence value) {
        this.value = value != null ? value.toString().trim() : null;
        setLocalValidated(false);
        setServerValidated(false);
    }

    /**
     * get current value string.
     *
     * @return current value
     */
    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * mark this model field is dirty; if model field is not both locally and server validated.
     *
     * @return true if this model field is dirty
     */
    public boolean isDirty() {
        // Subclasses that override the validation getters change this result as well.
        return !isLocalValidated() || !isServerValidated();
    }

    public boolean isFullyValidated() {
        return isLocalValidated() && isServerValidated();
    }

    public boolean isLocalValidated() {
        return localValidated;
    }

    public void setLocalValidated(boolean locallyValidated) {
        this.localValidated = locallyValidated;
    }

    public boolean isServerValidated() {
        return serverValidated;
    }

    public void setServerValidated(boolean serverValidated) {
        this.serverValidated = serverValidated;
    }
}
