/*
 * Protobuf lite builder whose constructor hands its default instance to
 * GeneratedMessageLite.Builder; a() returns the inherited field e, and clone() returns what f_3()
 * gives.
 */
package app.params;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class VersionedParamsBuilderB extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite a() {
        return this.e;
    }

    @Override
    public final Object clone() {
        return f_3();
    }

    /**
     * The given instance goes unchanged to the superclass constructor.
     */
    public VersionedParamsBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
