package com.dornerel.mcommerce.android.listener;

/**
 * Posted on the event bus once the next available delivery and pickup slots are stored.
 */
public class NextAvailableTimeSlotUpdateEvent {
}
