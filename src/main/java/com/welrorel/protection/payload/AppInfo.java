package com.welrorel.protection.payload;

import java.util.Collection;

public final class AppInfo {
    // Counters feeding the opaque branch predicates below.
    private static int lastGuard;
    private static int guard = 1;
    public String name;
    public int version;
    public com.welrorel.protection.functional.Option<com.welrorel.protection.model.Detail> entries;

    public AppInfo() {}

    /**
     * Serializes ReportData as one positional JSON array. The element order (category, status,
     * flag bits, label, attributes, items, extra, trailer) is the wire layout, so reordering these
     * calls changes what readers see at each index.
     */
    public static d.a.b.getToken toJson(com.welrorel.protection.common.ReportData data) {
        int current = guard;
        int combined = current | 0x21;
        // 2*(c|0x21) - (c^0x21) equals c + 0x21, so this is guard + 33. For example, guard 1 gives
        // 34 and lastGuard 34.
        int next = (combined << 1) - (~(current & 0x21) & combined);
        lastGuard = next % 128;
        int parity = next % 2;
        // The flag bits are packed at values 1, 2 and 4, so the three booleans combine into 0
        // through 7. For example, flagBit1 and flagBit4 set gives 5.
        d.a.b.getToken token = com.welrorel.protection.common.JsonArrayBuilder.create().add(Integer.valueOf(data.category))
                .add(Integer.valueOf(data.status))
                .add(Integer.valueOf(com.welrorel.protection.config.Token.builder()
                .add(1, data.flagBit1).add(2, data.flagBit2).add(4, data.flagBit4).build().value))
                .append(data.label)
                .append(com.welrorel.protection.json.JsonObjectBuilder.create().putAll(data.attributes.entrySet())
                .build())
                .addArray((d.a.b.getToken) data.items.map(collection -> toToken(collection))
                .orElseGet((com.welrorel.protection.functional.Supplier<d.a.b.getToken>) d.a.b.getToken::new))
                .append(data.extra.get()).append(data.trailer).build();
        int advanced = lastGuard + 18;
        // (a & ~0) + (a | -1) is a + (-1), so stepped is lastGuard + 17.
        int stepped = (advanced & ~0) + (advanced | 0xffffffff);
        guard = stepped % 128;
        if ((stepped % 2 == 0 ? 9 : 29) != 29) {
            try {
                int trap = 33 / 0;
                return token;
            } catch (Throwable e) {
                throw e;
            }
        }
        return token;
    }

    /**
     * Maps each element of the collection through ItemSerializer.toJson into one JSON array. Both
     * branches build the same array.
     */
    private static d.a.b.getToken toToken(Collection collection) {
        int current = guard;
        // 2*(c|0x6e) - (c^0x6e) is c + 110. The next line's ~d + 2d is d - 1, so next is guard +
        // 109.
        int doubled = ((current | 0x6e) << 1) - (current ^ 0x6e);
        int next = ~doubled + ((doubled & ~0) << 1);
        lastGuard = next % 128;
        d.a.b.getToken token;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            token = com.welrorel.protection.common.JsonArrayBuilder.create()
                    .addAll(com.welrorel.protection.functional.Iterables.map(ItemSerializer::toJson,
                    collection)).build();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            token = com.welrorel.protection.common.JsonArrayBuilder.create()
                    .addAll(com.welrorel.protection.functional.Iterables.map(ItemSerializer::toJson,
                    collection)).build();
        }
        int latest = guard;
        // The xor-plus-shifted-and form is plain addition: latest + 0x52.
        int sum = (latest ^ 0x52) + ((latest & 0x52) << 1);
        int stepped = ((sum | 0xffffffff) << 1) - ~sum;
        lastGuard = stepped % 128;
        int steppedParity = stepped % 2;
        return token;
    }

    /**
     * Fields are stored as given with no null checks. hashCode and equals dereference name and
     * entries, so both must be non-null once this object is compared or hashed.
     */
    public AppInfo(String name, int version,
            com.welrorel.protection.functional.Option<com.welrorel.protection.model.Detail> entries) {
        this.name = name;
        this.version = version;
        this.entries = entries;
    }

    /**
     * Checks identity first, then null, then exact class, then version, name and entries in that
     * order.
     */
    @Override
    public final boolean equals(Object o) {
        int current = guard;
        int common = current & 0x45;
        boolean result = true;
        // This rewrites current + 0x45 using bit operations.
        int next = ((current ^ 0x45 | common) << 1) - ((current | 0x45) & ~common);
        lastGuard = next % 128;
        int parity = next % 2;
        if ((this == o ? 78 : 66) != 78) {
            if ((o != null ? 98 : 18) == 98) {
                int second = guard;
                int shifted = (second | 0x11) << 1;
                int negated = -(~second & 0x11 | second & ~0x11);
                int sum = (shifted & negated) + (negated | shifted);
                lastGuard = sum % 128;
                int sumParity = sum % 2;
                if ((getClass() != o.getClass() ? 1 : 0) != 1) {
                    AppInfo other = (AppInfo) o;
                    if ((version != other.version ? 1 : 0) != 0) {
                        int third = guard;
                        int mask = third & 0x6b;
                        int value = ((third ^ 0x6b | mask) << 1) - ~-((third | 0x6b) & ~mask) - 1;
                        lastGuard = value % 128;
                        if ((value % 2 != 0 ? 1 : 0) != 1) {
                            result = false;
                        }
                        int fourth = lastGuard;
                        int low = fourth & 0x55;
                        int total = low + (fourth ^ 0x55 | low);
                        guard = total % 128;
                        if ((total % 2 == 0 ? 72 : 54) != 54) {
                            try {
                                int length = ((Object[]) null).length;
                                return result;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return result;
                    }
                    // The entries comparison runs only after the names match.
                    if ((!name.equals(other.name) ? 0 : 1) != 0) {
                        boolean equals = entries.equals(other.entries);
                        int step = guard + 107;
                        lastGuard = step % 128;
                        if (step % 2 != 0 ? false : result) {
                            return equals;
                        }
                        try {
                            ((AppInfo) null).superHashCode();
                            return equals;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int third = guard;
                    int flipped = third ^ 0x27;
                    int doubled = (third & 0x27 | flipped) << 1;
                    int negatedFlip = -flipped;
                    int value = (doubled ^ negatedFlip) + ((doubled & negatedFlip) << 1);
                    lastGuard = value % 128;
                    int valueParity = value % 2;
                    int fourth = guard;
                    int mixed = (fourth & ~0x3f | ~fourth & 0x3f) + ((fourth & 0x3f) << 1);
                    lastGuard = mixed % 128;
                    if (mixed % 2 != 0 ? false : result) {
                        return false;
                    }
                    try {
                        int trap = 34 / 0;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int latest = lastGuard;
            int sum = (latest ^ 0x71) + ((latest & 0x71) << 1);
            guard = sum % 128;
            if ((sum % 2 == 0 ? 66 : 40) != 66) {
                return false;
            }
            try {
                ((AppInfo) null).superHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        int latest = lastGuard;
        int shifted = (latest ^ 0x21 | latest & 0x21) << 1;
        int negated = -(~latest & 0x21 | latest & ~0x21);
        int combined = ((shifted | negated) << 1) - (negated ^ shifted);
        guard = combined % 128;
        int combinedParity = combined % 2;
        int advanced = guard + 120;
        int stepped = ~advanced + ((advanced & ~0) << 1);
        lastGuard = stepped % 128;
        if ((stepped % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 56 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Computes (31 * name.hashCode() + version) * 31 + entries.hashCode() using int overflow. For
     * example, with name hash 2, version 3 and entries hash 4, this gives (62 + 3) * 31 + 4 =
     * 2019.
     */
    @Override
    public final int hashCode() {
        int current = guard;
        int sum = (current ^ 0x6f) + ((current & 0x6f) << 1);
        lastGuard = sum % 128;
        int parity = sum % 2;
        int nameHash = name.hashCode() * 31;
        int versionValue = version;
        int common = nameHash & versionValue;
        // 2*(a|b) - (a^b) equals a + b here, so partial is (nameHash + version) * 31.
        int doubled = (nameHash ^ versionValue | common) << 1;
        int negated = -((nameHash | versionValue) & ~common);
        int partial = ((doubled ^ negated) + ((negated & doubled) << 1)) * 31;
        // Negating twice leaves the hash unchanged.
        int entriesHash = -(-entries.hashCode());
        int overlap = partial & entriesHash;
        int advanced = guard + 40 - 1;
        lastGuard = advanced % 128;
        int advancedParity = advanced % 2;
        // overlap + ((e^p) | overlap) equals e + p, the final sum.
        return overlap + (entriesHash ^ partial | overlap);
    }

    /**
     * Lets code in this class reach Object's identity hash despite the override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
