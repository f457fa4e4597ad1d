// Stands in for androidx.security.crypto.MasterKey (security-crypto): the Android keystore does not run here, so the AES key is made with javax.crypto and kept in the app's private no-backup storage.
package androidx.security.crypto;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    public enum KeyScheme {
        AES256_GCM
    }

    private final String keyAlias;
    final SecretKey secretKey;

    MasterKey(String keyAlias, SecretKey secretKey) {
        this.keyAlias = keyAlias;
        this.secretKey = secretKey;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public static final class Builder {
        private final Context context;
        private final String keyAlias;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.keyAlias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        // Reads the key stored under the alias, or makes and stores a new 256-bit one.
        public MasterKey build() throws GeneralSecurityException, IOException {
            File keyFile = new File(context.getNoBackupFilesDir(), keyAlias + ".key");
            synchronized (MasterKey.class) {
                if (!keyFile.exists()) {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(256);
                    Files.write(keyFile.toPath(), generator.generateKey().getEncoded());
                }
                return new MasterKey(keyAlias, new SecretKeySpec(Files.readAllBytes(keyFile.toPath()), "AES"));
            }
        }
    }
}
