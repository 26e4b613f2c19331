/*
 * Holds a protobuf lite message pairing an int version (field 1) with a nested Settings message
 * (field 2), in the same shape as VersionedParams. A single default instance, registered at class
 * load, is the base for newBuilder, getDefaultInstance and parseFrom. The static setters change a
 * given message in place. Through k, the runtime obtains new instances, VersionedSettingsBuilder
 * objects, field metadata and a parser created once on first request.
 */
package app.params;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import enums.EnumOrdinals;

public final class VersionedSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Declared before the static block, so it already exists when it is registered.
     */
    private static final VersionedSettings DEFAULT_INSTANCE = new VersionedSettings();
    /**
     * volatile so a parser stored by one thread is fully visible to the others.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private Settings params_;
    private int version_;

    @Override
    public final GeneratedMessageLite a() {
        return m();
    }

    @Override
    public final GeneratedMessageLite.Builder b() {
        return r();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(VersionedSettings.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(VersionedSettings message) {
        message.version_ = 0;
    }

    public static void setParams(VersionedSettings message, Settings value) {
        // Dereferencing a null value throws NullPointerException before params_ changes.
        value.getClass();
        message.params_ = value;
    }

    public static VersionedSettingsBuilder newBuilder() {
        return (VersionedSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedSettings parseFrom(t_2 data, l_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedSettings) GeneratedMessageLite.u(DEFAULT_INSTANCE, extensionRegistry, data);
    }

    public static VersionedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final Settings getParams() {
        Settings settings = this.params_;
        // An absent field falls back to the Settings default instance, so the result is never
        // null.
        return settings == null ? Settings.getDefaultInstance() : settings;
    }

    @Override
    public final Object k(int methodToInvoke) {
        switch (EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case 3:
                return new VersionedSettings();
            case 4:
                return new VersionedSettingsBuilder(getDefaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedSettings.class) {
                        // Checked a second time inside the lock, since a racing thread may have
                        // stored a parser already; without this, two parsers could be built and
                        // one would overwrite the other.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
