/*
 * Builds a Receiver from a Constructor and raw input bytes by composing one document string from
 * the encoded bytes, the constructor's converted output and input, and the source fixed at
 * construction.
 */
package com.welrorel.protection.factory;

import com.welrorel.protection.conversion.InputConverter;
import com.welrorel.protection.conversion.OutputConverter;
import com.welrorel.protection.conversion.SourceConverter;
import com.welrorel.protection.document.Builder;
import com.welrorel.protection.document.Constructor;
import com.welrorel.protection.encoding.Encoder;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.source.Source;

public final class ReceiverFactory implements BiFunction<Constructor, byte[], Receiver> {

    private final Source source;

    public ReceiverFactory(Source source) {
        this.source = source;
    }

    @Override
    public Receiver apply(Constructor constructor, byte[] inputBytes) {
        // Parts go in this order: encoded bytes, then a nested document with output before input,
        // then the source; toString renders the whole result for Receiver.
        return new Receiver(Builder.create()
                .append(Encoder.encode(inputBytes))
                .add(Builder.create()
                        .add(OutputConverter.convert(constructor.output))
                        .add(InputConverter.convert(constructor.input)).build())
                .append(SourceConverter.convert(source)).build().toString());
    }
}
