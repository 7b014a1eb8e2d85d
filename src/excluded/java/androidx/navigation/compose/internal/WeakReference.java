/*
 * Fetches a 256-bit AES key from the Android keystore under one fixed alias, and can create it
 * when asked. The keystore is loaded once and held through a weak reference, so it is reloaded
 * only after being collected. Only that load is under the lock; the key lookup and generation run
 * outside it.
 */
package androidx.navigation.compose.internal;

import android.security.keystore.KeyGenParameterSpec;

import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class WeakReference {
    /**
     * Must already hold a WeakReference when getKey runs, since getKey calls get on it without a
     * null check; its referent may be null.
     */
    public java.lang.ref.WeakReference weakReference;

    public SecretKey getKey(boolean generateIfMissing) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore;
        synchronized (this) {
            // Locking on this keeps two threads from each loading and storing their own keystore
            // at once.
            KeyStore keyStore2 = (KeyStore) this.weakReference.get();
            if (keyStore2 == null) {
                keyStore2 = KeyStore.getInstance("AndroidKeyStore");
                // A keystore must be loaded before use; without this, the getKey call below throws
                // KeyStoreException.
                keyStore2.load(null);
                this.weakReference = new java.lang.ref.WeakReference(keyStore2);
            }
            keyStore = keyStore2;
        }
        Key key = keyStore.getKey("OAUTH_PREFS_KEY", null);
        if (key == null && generateIfMissing) {
            Logger$Companion companion = Logger$Companion.Companion_2;
            String tag = DefaultsJVMKt.internalDefaultTag;
            Severity severity = Severity.Debug;
            // The debug message is built and logged only when the configured minimum severity is
            // Debug or lower.
            if (companion.config._minSeverity.compareTo(severity) <= 0) {
                companion.processLog(severity, tag, "Generating key for alias: OAUTH_PREFS_KEY", null);
            }
            // purpose 3 = PURPOSE_ENCRYPT | PURPOSE_DECRYPT
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("OAUTH_PREFS_KEY", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(false).setKeySize(256).build();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(spec);
            // The new key is returned directly rather than read back from the keystore.
            SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
            return secretKeyGenerateKey;
        }
        if (key != null) {
            if (key instanceof SecretKey) {
                return (SecretKey) key;
            }
            // An entry under this alias that is not a SecretKey is reported and yields null.
            _UtilJvmKt$$ExternalSyntheticLambda0.m$3("Unexpected key type");
            return null;
        }
        // Reached only when no key exists and generation was not requested.
        _UtilJvmKt$$ExternalSyntheticLambda0.m$3("Key not found");
        return null;
    }
}
