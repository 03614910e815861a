/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once at class load, so byte i encodes
 * the 6-bit value i.
 */
package okio;

import encoding.Utf8Encoder;

public abstract class Base642 {

    public static final byte[] BASE64_ALPHABET;

    static {
        ByteSequence shared = ByteSequence.SHARED;
        BASE64_ALPHABET = Utf8Encoder.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        Utf8Encoder.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
