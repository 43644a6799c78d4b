package com.dornerel.mcommerce.android.model;

/**
 * Optional model field; it is always treated as validated.
 */
public class OptionalModelField extends ModelField {
    public OptionalModelField(String fieldName, String fieldValue) {
        super(fieldName, fieldValue);
    }

    @Override
    public boolean isLocalValidated() {
        return true;
    }

    @Override
    public boolean isServerValidated() {
        return true;
    }
}
