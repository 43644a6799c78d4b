package com.welrorel.protection.model;

import com.welrorel.protection.functional.Option;

import java.util.Collection;

/**
 * One network interface: its display name if any, its addresses as text and its MTU.
 */
public final class NetworkInterfaceInfo {
    /**
     * Empty, not null, when there is no display name; test it before reading.
     */
    public final Option<String> displayName;
    public final Collection<String> addresses;
    /**
     * Stored as given; nothing here checks its range.
     */
    public final int mtu;

    public NetworkInterfaceInfo(Option<String> displayName, Collection<String> addresses, int mtu) {
        this.displayName = displayName;
        this.addresses = addresses;
        this.mtu = mtu;
    }
}
