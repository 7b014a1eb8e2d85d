/*
 * Combines three jobs behind one abstract type: a synchronized pool of reusable char arrays in
 * take and releaseImpl, an abstract protobuf-style reader with zigzag decoding and a depth-limited
 * skipMessage, and ChaCha20 keystream generation and XOR in chacha20Block and process. All three
 * share charsTotal, which serves as the pooled character total, the nesting depth during
 * skipMessage, and the starting block counter for process. The constructor chosen decides which
 * jobs can work, since only the no-argument one creates the deque the pool needs.
 */
package kotlinx.serialization.json.internal;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.protobuf.ByteString$LiteralByteString;

import coil.request.RequestService;

import com.google.crypto.tink.aead.internal.ChaCha20Util;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream$ArrayDecoder;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.uuid.Uuid$Companion;

public abstract class CharArrayPoolBase {
    /**
     * Holds the ArrayDeque of pooled arrays, which only the no-argument constructor creates. take
     * and releaseImpl cast this field and need it non-null.
     */
    public Object arrays;
    public int charsTotal;

    public CharArrayPoolBase() {
        this.arrays = new ArrayDeque();
    }

    /**
     * Seeds charsTotal as the first block counter for process and leaves arrays null.
     */
    public CharArrayPoolBase(int i) {
        this.charsTotal = i;
    }

    public abstract void checkLastTagWas(int i)
            throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException,
            InvalidProtocolBufferException;

    public abstract int getTotalBytesRead();

    public abstract boolean isAtEnd();

    public abstract int nonceSizeInBytes();

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list);

    public abstract RequestService onStart(WindowInsetsAnimationCompat windowInsetsAnimationCompat, RequestService requestService);

    /**
     * Ignores both arguments, leaving arrays null and charsTotal at zero.
     */
    public CharArrayPoolBase(int i, int i2) {
    }

    /**
     * Undoes zigzag encoding: the low bit selects the sign and the remaining bits hold the
     * magnitude. For example, 3 gives -(1) ^ 1 = -2, and 4 gives 0 ^ 2 = 2. The unsigned shift
     * keeps a set top bit from spreading.
     */
    public static int decodeZigZag32(int i) {
        return -(i & 1) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        return (j >>> 1) ^ (-(j & 1));
    }

    /**
     * Pushes a read limit of i2 on the new decoder right away. If pushLimit throws
     * InvalidProtocolBufferException, the caller receives it wrapped in IllegalArgumentException.
     */
    public static CodedInputStream$ArrayDecoder newInstance(byte[] bArr, int i, int i2, boolean z) {
        CodedInputStream$ArrayDecoder codedInputStream$ArrayDecoder = new CodedInputStream$ArrayDecoder(bArr, i, i2, z);
        try {
            codedInputStream$ArrayDecoder.pushLimit(i2);
            return codedInputStream$ArrayDecoder;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Implementations return the ChaCha20 input state for the key words and counter i.
     * chacha20Block copies the first 16 words, so the array needs at least 16 entries.
     */
    public abstract int[] createInitialState(int[] iArr, int i);

    public abstract void popLimit(int i);

    public abstract int pushLimit(int i)
            throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException,
            InvalidProtocolBufferException;

    public abstract boolean readBool();

    public abstract ByteString$LiteralByteString readBytes_2()
            throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

    public abstract com.google.crypto.tink.shaded.protobuf.ByteString$LiteralByteString readBytes();

    public abstract double readDouble();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract float readFloat();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract int readTag();

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract boolean skipField(int i) throws IOException;

    /**
     * Computes one 64-byte block: shuffleState scrambles a copy of the initial state, then the
     * original words are added back one by one. Int overflow wraps, matching the cipher's 32-bit
     * arithmetic.
     */
    public ByteBuffer chacha20Block(int i, byte[] bArr) {
        int[] state = createInitialState(ChaCha20Util.toIntArray(bArr), i);
        int[] iArr = (int[]) state.clone();
        ChaCha20Util.shuffleState(iArr);
        for (int i2 = 0; i2 < state.length; i2++) {
            state[i2] += iArr[i2];
        }
        ByteBuffer order = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The int view takes the little-endian order set just above. Writing through it leaves the
        // byte buffer's position at 0, so the result reads from its first byte.
        order.asIntBuffer().put(state, 0, 16);
        return order;
    }

    public void onEnd(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
    }

    public void onPrepare(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
    }

    /**
     * After the nonce length check, one keystream block per 64 bytes of byteBuffer2's remaining
     * data goes to Uuid$Companion.xor together with both buffers. Blocks are numbered upward from
     * charsTotal.
     */
    public void process(byte[] bArr, ByteBuffer byteBuffer, ByteBuffer byteBuffer2) throws GeneralSecurityException {
        if (bArr.length != nonceSizeInBytes()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceSizeInBytes());
        }
        int remaining = byteBuffer2.remaining();
        int i = remaining / 64;
        // Runs one extra pass for the tail. For example, 150 remaining bytes give i = 2, so blocks
        // 0 and 1 use 64 bytes and block 2 uses 150 % 64 = 22. With exactly 128 bytes, the last
        // pass uses 0 bytes.
        for (int i2 = 0; i2 < i + 1; i2++) {
            ByteBuffer chacha20Block = chacha20Block(this.charsTotal + i2, bArr);
            if (i2 == i) {
                Uuid$Companion.xor(byteBuffer, byteBuffer2, chacha20Block, remaining % 64);
            } else {
                Uuid$Companion.xor(byteBuffer, byteBuffer2, chacha20Block, 64);
            }
        }
    }

    /**
     * Pools the array only while the new total stays under MAX_CHARS_IN_POOL. Otherwise the array
     * is dropped and charsTotal is unchanged.
     */
    public void releaseImpl(char[] cArr) {
        cArr.getClass();
        synchronized (this) {
            int i = this.charsTotal;
            if (cArr.length + i < ArrayPoolsKt.MAX_CHARS_IN_POOL) {
                this.charsTotal = i + cArr.length;
                ((ArrayDeque) this.arrays).addLast(cArr);
            }
        }
    }

    public void skipMessage() throws IOException {
        boolean skipField;
        do {
            int readTag = readTag();
            if (readTag == 0) {
                return;
            }
            // charsTotal serves as the recursion depth here
            int i = this.charsTotal;
            // Refuses a 101st level. The depth is checked before each skipField, raised while it
            // runs and lowered once it returns.
            if (i >= 100) {
                throw new androidx.datastore.preferences.protobuf.InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            this.charsTotal = i + 1;
            skipField = skipField(readTag);
            this.charsTotal--;
        } while (skipField);
    }

    /**
     * Reuses the most recently released array when there is one and subtracts its length from
     * charsTotal; otherwise it allocates char[i]. A reused array keeps its old contents, and its
     * length need not equal i.
     */
    public char[] take(int i) {
        char[] cArr;
        synchronized (this) {
            ArrayDeque arrayDeque = (ArrayDeque) this.arrays;
            cArr = null;
            char[] cArr2 = arrayDeque.isEmpty() ? null : (char[]) arrayDeque.removeLast();
            if (cArr2 != null) {
                this.charsTotal -= cArr2.length;
                cArr = cArr2;
            }
        }
        // The allocation happens after the lock is released, so other threads are not blocked
        // while it runs.
        if (cArr == null) {
            return new char[i];
        }
        return cArr;
    }
}
