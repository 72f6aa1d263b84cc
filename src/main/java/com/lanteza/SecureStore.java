/*
 * Encrypts and decrypts strings for storage using key bytes from getKeyMaterial. Those bytes are
 * either a Base64 value kept in shared preferences or a hash of the Android id joined with a
 * device id. encryptValue passes its input to encryptWithKey. decryptValue and decryptAll decode
 * Base64 and pass the bytes to decryptToString. Both paths end in runCipher, which transforms the
 * first 16-byte block and copies the remaining bytes. Many steps build StringBuilder texts and
 * discard them, so they never change a result. getKeyMaterial removes a preferences entry whenever
 * it finds a stored key, so fetching a key can write to storage.
 */
package com.lanteza;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.constraintlayout.widget.R$1;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecureStore {
    /**
     * Used only to read the Android id when key material is derived.
     */
    private final Context context;

    /**
     * Keeps the context for later Android id lookups; nothing is read or derived at construction
     * time.
     */
    public SecureStore(Context context) {
        this.context = context;
    }

    /**
     * Extends Error rather than Exception, so it is unchecked and passes through catch blocks
     * written for Exception. Here it is thrown when the digest algorithm for key derivation is
     * unavailable.
     */
    protected static class CryptoError extends Error {
        public CryptoError() {
        }

        public CryptoError(String detailMessage) {
            super(detailMessage);
        }

        public CryptoError(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public CryptoError(Throwable throwable) {
            super(throwable);
        }
    }

    // Only the first 16-byte block goes through the cipher; the rest is copied unchanged.
    private final void runCipher(int mode, byte[] source, byte[] key,
                                 byte[] target) {
        // Holds the 32-byte secret key. The first 16 bytes come from key, so key must have at
        // least 16 bytes. The last 16 come from the encoded bytes of a looked-up string, which
        // must also have at least 16 bytes, or arraycopy throws.
        byte[] initialization = new byte[32];
        // Integer.parseInt("0") is zero, and every marker variable in this class is only ever
        // assigned "0". Every test on these values therefore takes its zero branch; here that is
        // the else branch that copies the key.
        int flag = Integer.parseInt("0");
        byte[] fallback = null;
        if (flag != 0) {
            initialization = null;
        } else {
            System.arraycopy(key, 0, initialization, 0, 16);
        }
        System.arraycopy(R$1.startsWith(36, "").getBytes(), 0, initialization, 16,
                16);
        try {
            String transformation = "";
            String marker = "0";
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 11;
            } else {
                // Both the transformation and, below, the key algorithm name come from
                // StringDecoder lookups. init receives no IV or other parameters, so the
                // transformation must be one that init accepts in the given mode without them.
                transformation = StringDecoder.copyValueOf("", 4);
                step = 12;
                marker = "0";
            }
            Cipher cipher;
            if (step != 0) {
                cipher = Cipher.getInstance(transformation);
                cipher.init(mode, new SecretKeySpec(initialization,
                        StringDecoder.copyValueOf("", -5)));
                marker = "0";
            } else {
                cipher = null;
            }
            // doFinal runs on exactly one 16-byte block, and its output must be at least 16 bytes
            // long. Only the first 16 output bytes are copied into target, so any longer output is
            // cut off.
            System.arraycopy(Integer.parseInt(marker) == 0
                    ? cipher.doFinal(Arrays.copyOfRange(source, 0, 16)) : fallback, 0,
                    target, 0, 16);
            // source must hold at least 16 bytes, or the length here is negative and arraycopy
            // throws. target must be at least as long as source.
            System.arraycopy(source, 16, target, 16,
                    source.length - 16);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as an unsupported transformation or an unusable key,
            // become an unchecked RuntimeException with a looked-up message.
            throw new RuntimeException(R$1.startsWith(189, ""), e);
        }
    }

    /**
     * Decrypts through runCipher into a buffer the same length as encrypted. It then turns the
     * bytes into text using the platform default charset and deletes every match of a regular
     * expression fetched by index. Both encrypted and key need at least 16 bytes.
     */
    private final String decryptToString(byte[] encrypted, byte[] key) {
        int length = encrypted.length;
        int flag = Integer.parseInt("0");
        String result = null;
        int step;
        String marker;
        byte[] plain;
        SecureStore store;
        if (flag != 0) {
            step = 8;
            marker = "0";
            plain = null;
            store = null;
        } else {
            plain = new byte[length];
            marker = "0";
            step = 3;
            store = this;
        }
        int factor = 0;
        int next;
        if (step != 0) {
            // Mode 2 is Cipher.DECRYPT_MODE. plain was sized to encrypted.length, which
            // runCipher's copy of the trailing bytes needs.
            store.runCipher(2, encrypted, key, plain);
            marker = "0";
            next = 0;
        } else {
            next = step + 15;
        }
        if (Integer.parseInt(marker) != 0) {
            next += 7;
        } else {
            result = new String(plain);
            next += 14;
        }
        int multiplier;
        if (next != 0) {
            factor = 37;
            multiplier = 23;
        } else {
            multiplier = 0;
        }
        // next is 14 at this point (0 after decryption, plus 14), so the non-zero branch sets
        // factor 37 and multiplier 23. That gives pattern index 851, and matches are replaced with
        // nothing.
        return result.replaceAll(R$1.startsWith(multiplier * factor, ""), "");
    }

    /**
     * Decrypts each Base64 element in order into a new array of the same length. Key material is
     * fetched once before the loop and reused for every element, so getKeyMaterial runs even for
     * an empty array. A null array throws NullPointerException when its length is read.
     */
    public String[] decryptAll(String[] values) {
        int length = values.length;
        SecureStore store;
        String[] decrypted;
        if (Integer.parseInt("0") != 0) {
            store = null;
            decrypted = null;
        } else {
            decrypted = new String[length];
            store = this;
        }
        byte[] keyMaterial = store.getKeyMaterial();
        byte[] encrypted = null;
        for (int i = 0; i < values.length; i++) {
            try {
                encrypted = Base64Codec.decode(values[i]);
            } catch (IOException e) {
            }
            String marker = "0";
            int pos;
            if (Integer.parseInt("0") != 0) {
                pos = 6;
            } else {
                StringDecoder.copyValueOf("", 25);
                marker = "0";
                pos = 8;
            }
            // This builder gets a looked-up label and the ciphertext byte count, and its toString
            // result is dropped. It has no effect on the returned array.
            StringBuilder lengthLog;
            if (pos != 0) {
                lengthLog = new StringBuilder();
                marker = "0";
                pos = 0;
            } else {
                pos += 14;
                lengthLog = null;
            }
            int flag = Integer.parseInt(marker);
            int resultLength = 1;
            int factor;
            int multiplier;
            String label;
            if (flag != 0) {
                pos += 4;
                factor = 0;
                multiplier = 1;
                label = null;
            } else {
                label = "";
                factor = 53;
                pos += 5;
                marker = "0";
                multiplier = 5;
            }
            if (pos != 0) {
                lengthLog.append(StringDecoder.copyValueOf(label, multiplier * factor));
                marker = "0";
                pos = 0;
            } else {
                pos += 13;
            }
            if (Integer.parseInt(marker) != 0) {
                pos += 10;
            } else {
                lengthLog.append(encrypted.length);
                pos += 5;
                marker = "0";
            }
            if (pos != 0) {
                lengthLog.toString();
                marker = "0";
                pos = 0;
            } else {
                pos += 12;
            }
            if (Integer.parseInt(marker) != 0) {
                pos += 13;
            } else {
                // The only assignment to the output array in the loop. The builders before and
                // after it hold labels, the decrypted text and its length, and are discarded.
                decrypted[i] = decryptToString(encrypted, keyMaterial);
                pos += 5;
                marker = "0";
            }
            int base;
            int delta;
            String valueLabel;
            if (pos != 0) {
                base = 34;
                delta = 47;
                marker = "0";
                valueLabel = "";
                pos = 0;
            } else {
                pos += 8;
                valueLabel = null;
                base = 0;
                delta = 0;
            }
            StringBuilder valueLog;
            if (Integer.parseInt(marker) != 0) {
                pos += 7;
                valueLog = null;
            } else {
                StringDecoder.copyValueOf(valueLabel, base + delta);
                valueLog = new StringBuilder();
                pos += 5;
                marker = "0";
            }
            int valueIndex;
            if (pos != 0) {
                marker = "0";
                pos = 0;
                valueIndex = 713;
            } else {
                pos += 10;
                valueIndex = 1;
            }
            if (Integer.parseInt(marker) != 0) {
                pos += 11;
            } else {
                valueLog.append(R$1.startsWith(valueIndex, ""));
                pos += 14;
                marker = "0";
            }
            if (pos != 0) {
                valueLog.append(decrypted[i]);
                marker = "0";
                pos = 0;
            } else {
                pos += 5;
            }
            if (Integer.parseInt(marker) != 0) {
                pos += 7;
            } else {
                valueLog.toString();
                pos += 6;
                marker = "0";
            }
            int sizeIndex;
            if (pos != 0) {
                marker = "0";
                pos = 0;
                sizeIndex = 103;
            } else {
                pos += 12;
                sizeIndex = 1;
            }
            StringBuilder sizeLog;
            if (Integer.parseInt(marker) != 0) {
                pos += 13;
                sizeLog = null;
            } else {
                R$1.startsWith(sizeIndex, "");
                sizeLog = new StringBuilder();
                pos += 10;
                marker = "0";
            }
            int sizeBase;
            int sizeDelta;
            String sizeLabel;
            if (pos != 0) {
                sizeBase = 30;
                sizeDelta = 75;
                marker = "0";
                sizeLabel = "";
                pos = 0;
            } else {
                pos += 8;
                sizeLabel = null;
                sizeBase = 0;
                sizeDelta = 0;
            }
            if (Integer.parseInt(marker) != 0) {
                pos += 12;
            } else {
                sizeLog.append(StringDecoder.copyValueOf(sizeLabel, sizeBase + sizeDelta));
                pos += 2;
            }
            // pos is 2 here: 10 after the size builder is made, reset to 0 for the size label,
            // then plus 2. So resultLength takes the decrypted text's length instead of its
            // initial 1, and only feeds the discarded size builder.
            if (pos != 0) {
                resultLength = decrypted[i].length();
            }
            sizeLog.append(resultLength).toString();
        }
        return decrypted;
    }

    /**
     * Encrypts value with freshly fetched key material via encryptWithKey and returns that Base64
     * text unchanged. The builders around the call hold a label with the input, its length and the
     * result, and all are discarded.
     */
    public String encryptValue(String value) {
        String marker = "0";
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 14;
        } else {
            StringDecoder.copyValueOf("", 81);
            marker = "0";
            step = 7;
        }
        String label = null;
        int offset = 0;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            marker = "0";
            step = 0;
        } else {
            step += 12;
            builder = null;
        }
        int flag = Integer.parseInt(marker);
        int divisor = 31;
        int pos;
        int base;
        int delta;
        if (flag != 0) {
            pos = step + 7;
            base = 0;
            delta = 0;
        } else {
            base = -30;
            pos = step + 14;
            marker = "0";
            delta = 31;
        }
        String prefix;
        if (pos != 0) {
            prefix = R$1.startsWith(base + delta, "");
            marker = "0";
            pos = 0;
        } else {
            pos += 4;
            prefix = null;
        }
        if (Integer.parseInt(marker) != 0) {
            pos += 11;
        } else {
            builder.append(prefix);
            builder.append(value);
            pos += 8;
            marker = "0";
        }
        if (pos != 0) {
            builder.toString();
            marker = "0";
            pos = 0;
        } else {
            pos += 12;
        }
        int flag1 = Integer.parseInt(marker);
        int count = 9;
        int next;
        String lengthLabel;
        int shift;
        if (flag1 != 0) {
            next = pos + 7;
            lengthLabel = null;
            shift = 0;
            divisor = 0;
        } else {
            lengthLabel = "";
            shift = 43;
            next = pos + 9;
            marker = "0";
        }
        StringBuilder lengthLog;
        int lengthPos;
        if (next != 0) {
            StringDecoder.copyValueOf(lengthLabel, shift - divisor);
            lengthLog = new StringBuilder();
            marker = "0";
            lengthPos = 0;
        } else {
            lengthPos = next + 10;
            lengthLog = null;
        }
        int lengthIndex;
        if (Integer.parseInt(marker) != 0) {
            lengthPos += 13;
            lengthIndex = 1;
        } else {
            lengthIndex = 2907;
            lengthPos += 9;
            marker = "0";
        }
        if (lengthPos != 0) {
            lengthLog.append(R$1.startsWith(lengthIndex, ""));
            marker = "0";
        }
        if (Integer.parseInt(marker) == 0) {
            // A null value throws NullPointerException here.
            lengthLog.append(value.length());
        }
        lengthLog.toString();
        String encrypted = "";
        if (value != null) {
            // Key material is fetched on each call rather than kept in a field, so any preferences
            // removal in getKeyMaterial happens during this call.
            encrypted = encryptWithKey(value, getKeyMaterial());
        }
        String resultMarker = "0";
        if (Integer.parseInt("0") != 0) {
            count = 10;
        } else {
            R$1.startsWith(26, "");
            resultMarker = "0";
        }
        StringBuilder resultLog;
        if (count != 0) {
            resultLog = new StringBuilder();
            resultMarker = "0";
        } else {
            offset = count + 7;
            resultLog = null;
        }
        int flag2 = Integer.parseInt(resultMarker);
        int dividend = 256;
        int quotientDivisor;
        if (flag2 != 0) {
            offset += 8;
            quotientDivisor = 256;
        } else {
            label = "";
            dividend = 1207;
            quotientDivisor = 220;
            offset += 8;
        }
        if (offset != 0) {
            resultLog.append(StringDecoder.copyValueOf(label, dividend / quotientDivisor));
        }
        resultLog.append(encrypted).toString();
        return encrypted;
    }

    // Uses a stored key once; otherwise hashes the Android id together with the device id.
    private final byte[] getKeyMaterial() {
        int flag = Integer.parseInt("0");
        int step = 8;
        int count = 13;
        int offset = 0;
        String algorithm = null;
        int keyIndex;
        String encodedKey;
        SharedPreferences preferences;
        int shift;
        if (flag != 0) {
            keyIndex = 9;
            encodedKey = null;
            preferences = null;
            shift = 0;
        } else {
            preferences = SettingsHelper.getPreferences();
            encodedKey = "";
            keyIndex = 8;
            shift = 13;
        }
        // The preferences name is looked up with index 65, from shift 13 times 5. A non-null
        // string here sends control down the stored-key path.
        String string = preferences.getString(keyIndex != 0
                ? StringDecoder.copyValueOf(encodedKey, shift * 5) : encodedKey, null);
        if (string != null) {
            try {
                // The decoded bytes become the key passed to runCipher, so a stored value shorter
                // than 16 bytes makes later cipher calls throw. A Base64 decode failure skips to
                // derivation instead.
                byte[] material = Base64Codec.decode(string);
                SharedPreferences.Editor editor;
                if (Integer.parseInt("0") != 0) {
                    material = null;
                    editor = null;
                    step = 4;
                } else {
                    editor = SettingsHelper.getPreferences().edit();
                }
                if (step != 0) {
                    // Removes the entry named by index 47, then commit writes synchronously. The
                    // stored bytes are returned whether or not that write succeeds.
                    editor.remove(R$1.startsWith(47, ""));
                } else {
                    editor = null;
                }
                editor.commit();
                return material;
            } catch (IOException e) {
                // an unreadable stored key falls back to the derived one
            }
        }
        SharedPreferences devicePreferences = SettingsHelper.getPreferences();
        int flag1 = Integer.parseInt("0");
        int prefixIndex = 1;
        String idKey;
        int idIndex;
        if (flag1 != 0) {
            idKey = null;
            idIndex = 1;
        } else {
            idKey = "";
            idIndex = 5;
        }
        // A device id saved under the name for index 5 is used when non-empty. Null or empty falls
        // back to DeviceUtils.getOrCreateDeviceId.
        String orCreateDeviceId = devicePreferences.getString(R$1.startsWith(idIndex, idKey), null);
        if (orCreateDeviceId != null && !orCreateDeviceId.equals("")) {
            String marker = "0";
            if (Integer.parseInt("0") != 0) {
                count = 11;
            } else {
                R$1.startsWith(154, "");
                marker = "0";
            }
            StringBuilder builder;
            // Builds and discards a label plus the stored id; the id hashed below is unchanged.
            if (count != 0) {
                builder = new StringBuilder();
                marker = "0";
            } else {
                offset = count + 11;
                builder = null;
            }
            int next;
            if (Integer.parseInt(marker) != 0) {
                next = offset + 11;
            } else {
                next = offset + 5;
                prefixIndex = 5;
            }
            if (next != 0) {
                builder.append(R$1.startsWith(prefixIndex, ""));
            }
            builder.append(orCreateDeviceId).toString();
        } else {
            orCreateDeviceId = DeviceUtils.getOrCreateDeviceId();
        }
        // The hash input is the Android id, skipped when null, followed by the device id. For
        // example, Android id "a1" and device id "d9" hash the text "a1d9". If either id changes,
        // the key changes, and earlier ciphertext no longer decrypts to its original text.
        StringBuffer stringBuffer = new StringBuffer();
        String androidId = DeviceUtils.getAndroidId(this.context);
        if (androidId != null) {
            stringBuffer.append(androidId);
        }
        StringBuffer combined = stringBuffer.append(orCreateDeviceId);
        try {
            // The algorithm name is looked up by index 2401. The digest is used directly as the
            // key, so it must be at least 16 bytes for runCipher. The text is converted to bytes
            // with the platform default charset.
            MessageDigest instance = MessageDigest.getInstance(Integer.parseInt("0") == 0
                    ? R$1.startsWith(2401, "") : algorithm);
            instance.update(combined.toString().getBytes());
            return instance.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoError(StringDecoder.copyValueOf("", 4), e);
        }
    }

    /**
     * Pads the default-charset bytes of value with zero bytes to a multiple of 16 and encrypts
     * them through runCipher in mode 1, Cipher.ENCRYPT_MODE. It returns the Base64 form of output,
     * which is as long as the padded input. key must have at least 16 bytes.
     */
    public final String encryptWithKey(String value, byte[] key) {
        int length = value.getBytes().length;
        int flag = Integer.parseInt("0");
        int index = 1;
        int offset = 0;
        String marker;
        int step;
        int textLength;
        int blockSize;
        if (flag != 0) {
            marker = "0";
            step = 13;
            textLength = 1;
            blockSize = 0;
        } else {
            textLength = value.getBytes().length;
            marker = "0";
            blockSize = 16;
            step = 7;
        }
        int padding;
        int pos;
        if (step != 0) {
            // blockSize is 16, so padding is 16 - textLength % 16, which is between 1 and 16 and
            // never zero. For example, 5 bytes get 11 for 16, 16 bytes get a full block for 32,
            // and an empty string becomes 16 zero bytes.
            padding = blockSize - textLength % 16;
            marker = "0";
            pos = 0;
        } else {
            pos = step + 13;
            padding = 1;
        }
        int paddedLength;
        if (Integer.parseInt(marker) != 0) {
            pos += 6;
            paddedLength = 1;
        } else {
            // length already holds the text byte count, so it becomes the padded length here.
            length += padding;
            pos += 10;
            marker = "0";
            paddedLength = length;
        }
        StringBuilder builder = null;
        byte[] padded;
        if (pos != 0) {
            padded = new byte[length];
            marker = "0";
            pos = 0;
            length = paddedLength;
        } else {
            pos += 6;
            padded = null;
        }
        byte[] output;
        byte[] textBytes;
        if (Integer.parseInt(marker) != 0) {
            pos += 8;
            output = null;
            textBytes = null;
        } else {
            output = new byte[length];
            textBytes = value.getBytes();
            pos += 5;
            marker = "0";
        }
        int next;
        if (pos != 0) {
            // Copies the text to the front of the new buffer; the padding bytes keep Java's
            // default zero.
            System.arraycopy(textBytes, 0, padded, 0, textBytes.length);
            marker = "0";
            next = 0;
        } else {
            next = pos + 10;
        }
        if (Integer.parseInt(marker) != 0) {
            next += 14;
        } else {
            // Encrypts padded into output, which was given the same padded length.
            runCipher(1, padded, key, output);
            next += 4;
            marker = "0";
        }
        int prefixIndex;
        if (next != 0) {
            marker = "0";
            next = 0;
            prefixIndex = 3;
        } else {
            next += 9;
            prefixIndex = 1;
        }
        if (Integer.parseInt(marker) != 0) {
            next += 6;
        } else {
            R$1.startsWith(prefixIndex, "");
            builder = new StringBuilder();
            next += 9;
            marker = "0";
        }
        if (next != 0) {
            marker = "0";
            index = 13;
        } else {
            offset = next + 7;
        }
        int end;
        if (Integer.parseInt(marker) != 0) {
            end = offset + 7;
        } else {
            builder.append(R$1.startsWith(index, ""));
            end = offset + 13;
        }
        if (end != 0) {
            // The label and output length only go into a builder whose string is discarded.
            builder.append(output.length);
        }
        builder.toString();
        // Base64Codec.encode gives the text form that decryptValue and decryptAll later decode.
        return Base64Codec.encode(output);
    }

    /**
     * Decodes the Base64 value, decrypts it with freshly fetched key material through
     * decryptToString and returns the text. A null value skips key lookup and decryption and
     * returns the empty string. The builders around this hold labels, the input, byte counts and
     * the result, and are discarded.
     */
    public String decryptValue(String value) {
        String marker = "0";
        int flag = Integer.parseInt("0");
        int step = 4;
        int count = 10;
        int next;
        if (flag != 0) {
            next = 10;
        } else {
            StringDecoder.copyValueOf("", 4);
            marker = "0";
            next = 12;
        }
        StringBuilder builder = null;
        int offset = 0;
        StringBuilder inputLog;
        int pos;
        if (next != 0) {
            inputLog = new StringBuilder();
            marker = "0";
            pos = 0;
        } else {
            pos = next + 10;
            inputLog = null;
        }
        int flag1 = Integer.parseInt(marker);
        int prefixIndex = 1;
        int labelIndex;
        if (flag1 != 0) {
            pos += 14;
            labelIndex = 1;
        } else {
            labelIndex = 152;
            pos += 5;
            marker = "0";
        }
        if (pos != 0) {
            inputLog.append(R$1.startsWith(labelIndex, ""));
            marker = "0";
        }
        if (Integer.parseInt(marker) == 0) {
            inputLog.append(value).toString();
        }
        // Stays empty for a null value and is returned as is.
        String result = "";
        if (value != null) {
            // Fetched only for a non-null value, so a null input never triggers getKeyMaterial's
            // preferences write.
            byte[] keyMaterial = getKeyMaterial();
            int shift = 6;
            byte[] bArr2;
            try {
                bArr2 = Base64Codec.decode(value);
                int flag2 = Integer.parseInt("0");
                int low;
                int high;
                String lengthMarker;
                if (flag2 != 0) {
                    bArr2 = null;
                    lengthMarker = "0";
                    low = 0;
                    high = 0;
                } else {
                    high = -48;
                    lengthMarker = "0";
                    low = -60;
                    step = 11;
                }
                int lengthPos;
                if (step != 0) {
                    R$1.startsWith(low - high, "");
                    lengthMarker = "0";
                    lengthPos = 0;
                } else {
                    lengthPos = step + 14;
                }
                int labelPos;
                StringBuilder lengthLog;
                if (Integer.parseInt(lengthMarker) != 0) {
                    labelPos = lengthPos + 6;
                    lengthLog = null;
                } else {
                    lengthLog = new StringBuilder();
                    labelPos = lengthPos + 6;
                    lengthMarker = "0";
                }
                String lengthLabel;
                int base;
                int delta;
                if (labelPos != 0) {
                    lengthLabel = "";
                    base = 37;
                    delta = 31;
                    lengthMarker = "0";
                } else {
                    lengthLabel = null;
                    base = 0;
                    delta = 0;
                }
                if (Integer.parseInt(lengthMarker) == 0) {
                    lengthLog.append(StringDecoder.copyValueOf(lengthLabel, base + delta));
                }
                lengthLog.append(bArr2.length).toString();
            } catch (IOException e) {
                bArr2 = null;
            }
            String sb2 = decryptToString(bArr2, keyMaterial);
            String resultMarker;
            String text;
            int resultPos;
            if (Integer.parseInt("0") != 0) {
                resultMarker = "0";
                result = null;
                shift = 0;
                text = sb2;
                resultPos = 14;
            } else {
                text = "";
                resultMarker = "0";
                // result takes the decrypted text. text and shift only feed lookups whose strings
                // are discarded.
                result = sb2;
                resultPos = 10;
            }
            if (resultPos != 0) {
                shift += 38;
                text = StringDecoder.copyValueOf(text, shift);
                resultMarker = "0";
                resultPos = 0;
            } else {
                resultPos += 15;
            }
            StringBuilder resultLog;
            if (Integer.parseInt(resultMarker) != 0) {
                resultPos += 10;
                resultLog = null;
            } else {
                resultLog = new StringBuilder();
                resultPos += 8;
                resultMarker = "0";
            }
            String resultLabel;
            int resultBase;
            int resultDelta;
            if (resultPos != 0) {
                resultLabel = "";
                resultMarker = "0";
                resultPos = 0;
                resultBase = 106;
                resultDelta = -82;
            } else {
                resultPos += 9;
                resultLabel = null;
                resultBase = 0;
                resultDelta = 0;
            }
            if (Integer.parseInt(resultMarker) != 0) {
                resultPos += 12;
            } else {
                resultLog.append(StringDecoder.copyValueOf(resultLabel, resultBase + resultDelta));
                resultPos += 15;
                resultMarker = "0";
            }
            if (resultPos != 0) {
                resultLog.append(result).toString();
                resultMarker = "0";
                resultPos = 0;
            } else {
                resultPos += 9;
            }
            if (Integer.parseInt(resultMarker) != 0) {
                resultPos += 9;
            } else {
                text = "";
                resultPos += 8;
                resultMarker = "0";
            }
            int textIndex;
            if (resultPos != 0) {
                resultMarker = "0";
                resultPos = 0;
                textIndex = 48;
            } else {
                resultPos += 5;
                textIndex = 1;
            }
            StringBuilder sizeLog;
            if (Integer.parseInt(resultMarker) != 0) {
                resultPos += 13;
                sizeLog = null;
            } else {
                StringDecoder.copyValueOf(text, textIndex);
                sizeLog = new StringBuilder();
                resultPos += 3;
                resultMarker = "0";
            }
            int sizeBase;
            String sizeLabel;
            int sizeDelta;
            if (resultPos != 0) {
                sizeBase = 36;
                resultMarker = "0";
                sizeLabel = "";
                sizeDelta = 40;
            } else {
                sizeLabel = null;
                sizeDelta = 0;
                sizeBase = 0;
            }
            if (Integer.parseInt(resultMarker) == 0) {
                sizeLog.append(StringDecoder.copyValueOf(sizeLabel, sizeBase - sizeDelta));
            }
            // The length is only appended to a discarded builder; result is returned unchanged.
            sizeLog.append(result.length()).toString();
        }
        String outputMarker = "0";
        if (Integer.parseInt("0") == 0) {
            R$1.startsWith(1763, "");
            outputMarker = "0";
            count = 12;
        }
        if (count != 0) {
            builder = new StringBuilder();
            outputMarker = "0";
        } else {
            offset = count + 12;
        }
        if (Integer.parseInt(outputMarker) != 0) {
            offset += 14;
        } else {
            prefixIndex = 495;
            offset += 7;
        }
        if (offset != 0) {
            builder.append(R$1.startsWith(prefixIndex, ""));
        }
        builder.append(result).toString();
        return result;
    }
}
