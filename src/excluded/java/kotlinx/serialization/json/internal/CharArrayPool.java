/*
 * Provides one shared instance of the pool base whose read, limit, position, nonce-size and
 * inset-callback overrides all throw UnsupportedOperationException. In contrast, checkLastTagWas
 * accepts any tag, createInitialState returns null and skipField returns false. The inherited take
 * and releaseImpl keep working, because the private constructor implicitly runs the base
 * no-argument constructor, which creates the array deque they use.
 */
package kotlinx.serialization.json.internal;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import coil.request.RequestService;

import com.google.crypto.tink.shaded.protobuf.ByteString$LiteralByteString;

import java.util.List;

public final class CharArrayPool extends CharArrayPoolBase {
    /**
     * The sole instance, since the constructor is private. Every user of it shares one deque of
     * pooled arrays and one charsTotal, which is why the base class locks on this.
     */
    public static final CharArrayPool INSTANCE = new CharArrayPool();

    @Override
    public final int getTotalBytesRead() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isAtEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int nonceSizeInBytes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        // The null check runs first, so a null list raises NullPointerException instead of
        // UnsupportedOperationException.
        list.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final RequestService onStart(WindowInsetsAnimationCompat windowInsetsAnimationCompat, RequestService requestService) {
        // Same ordering: a null request service gives NullPointerException, and any other value
        // gives the unsupported error.
        requestService.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void popLimit(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int pushLimit(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean readBool() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final androidx.datastore.preferences.protobuf.ByteString$LiteralByteString readBytes_2() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ByteString$LiteralByteString readBytes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final double readDouble() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readEnum() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readFixed32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long readFixed64() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final float readFloat() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readInt32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long readInt64() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readSFixed32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long readSFixed64() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readSInt32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long readSInt64() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String readString() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String readStringRequireUtf8() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readTag() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readUInt32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long readUInt64() {
        throw new UnsupportedOperationException();
    }

    /**
     * Implicitly calls the base no-argument constructor, so arrays starts as an empty ArrayDeque
     * and charsTotal at zero.
     */
    private CharArrayPool() {
    }

    /**
     * Accepts every tag silently, so no InvalidProtocolBufferException is ever thrown here.
     */
    @Override
    public final void checkLastTagWas(int i) {
    }

    /**
     * Gives null for any key words and counter, so this class never produces a ChaCha20 state.
     */
    @Override
    public final int[] createInitialState(int[] iArr, int i) {
        return null;
    }

    /**
     * Reports false for every tag and reads nothing from the input.
     */
    @Override
    public final boolean skipField(int i) {
        return false;
    }
}
