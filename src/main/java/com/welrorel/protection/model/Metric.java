package com.welrorel.protection.model;

/**
 * The spans whose durations are tracked.
 */
public enum Metric {
    /**
     * The only span defined, so every tracked duration falls under TOTAL.
     */
    TOTAL
}
