/*
 * Holds a disabled flag, true by default, and a department id. Both setters return this, so calls
 * chain: new PixelData().setDisabled(false).setDeptId(id).
 */
package com.dornerel.mcommerce.android.model;

public class PixelData {
    private boolean disabled = true;
    private String deptId;

    public boolean isDisabled() {
        return disabled;
    }

    public PixelData setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public String getDeptId() {
        return deptId;
    }

    public PixelData setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }
}
