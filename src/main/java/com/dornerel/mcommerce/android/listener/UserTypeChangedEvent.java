package com.dornerel.mcommerce.android.listener;

/**
 * Posted on the event bus after a user signs in, so screens reload what depends on the user.
 */
public class UserTypeChangedEvent {
}
