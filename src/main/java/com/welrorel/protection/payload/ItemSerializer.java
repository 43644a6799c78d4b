package com.welrorel.protection.payload;

import com.welrorel.protection.model.Item;

final class ItemSerializer {
    // Counters feeding the opaque branch predicates below.
    private static int seq = 1;
    private static int lastSeq;

    /**
     * Layout is [descriptor, [values...], count]. If serialization throws d.a.b.Protection, an
     * empty array is returned instead of a partial one.
     */
    static d.a.b.getToken toJson(Item item) {
        int step = seq + 65;
        lastSeq = step % 128;
        int parity = step % 2;
        d.a.b.getToken token;
        try {
            com.welrorel.protection.common.JsonArrayBuilder builder = com.welrorel.protection.common.JsonArrayBuilder.create();
            builder.append(item.descriptor.serialize());
            token = builder.addArray(com.welrorel.protection.common.JsonArrayBuilder.create().append(item.values)
                    .build()).add(Integer.valueOf(item.count)).build();
        } catch (d.a.b.Protection e) {
            return new d.a.b.getToken();
        }
        int current = seq;
        // Addition in bit form: current + 0x71.
        int sum = (current ^ 0x71) + ((current & 0x71) << 1);
        lastSeq = sum % 128;
        int sumParity = sum % 2;
        return token;
    }
}
