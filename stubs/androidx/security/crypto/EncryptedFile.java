// Stands in for androidx.security.crypto.EncryptedFile (security-crypto): the file is sealed with AES-GCM from javax.crypto under the MasterKey stand-in, the file name bound as associated data.
package androidx.security.crypto;

import android.content.Context;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The whole file is one AES-GCM message behind a 12-byte random nonce, and the scheme and context
 * are ignored; the library writes Tink's streaming format, sealing each 4 KB segment separately
 * under keys derived by HKDF from a keyset it keeps in SharedPreferences.
 */
public final class EncryptedFile {
    private static final int IV_SIZE = 12;

    public enum FileEncryptionScheme {
        AES256_GCM_HKDF_4KB
    }

    private final File file;
    private final MasterKey masterKey;

    EncryptedFile(File file, MasterKey masterKey) {
        this.file = file;
        this.masterKey = masterKey;
    }

    public FileOutputStream openFileOutput() throws GeneralSecurityException, IOException {
        if (file.exists()) {
            throw new IOException("output file already exists, please use a new file: " + file.getName());
        }
        FileOutputStream output = new FileOutputStream(file);
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        output.write(iv);
        return new EncryptedFileOutputStream(output.getFD(), new CipherOutputStream(output, cipher(Cipher.ENCRYPT_MODE, iv)));
    }

    public FileInputStream openFileInput() throws GeneralSecurityException, IOException {
        if (!file.exists()) {
            throw new FileNotFoundException("file doesn't exist: " + file.getName());
        }
        FileInputStream input = new FileInputStream(file);
        byte[] iv = input.readNBytes(IV_SIZE);
        if (iv.length != IV_SIZE) {
            input.close();
            throw new IOException("file is too short: " + file.getName());
        }
        // Whole-file GCM is checked only at the end of the data, where the library checks each
        // segment as it streams.
        return new EncryptedFileInputStream(input.getFD(), new CipherInputStream(input, cipher(Cipher.DECRYPT_MODE, iv)));
    }

    private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, masterKey.secretKey, new GCMParameterSpec(128, iv));
        cipher.updateAAD(file.getName().getBytes(StandardCharsets.UTF_8));
        return cipher;
    }

    public static final class Builder {
        private final File file;
        private final MasterKey masterKey;

        public Builder(Context context, File file, MasterKey masterKey, FileEncryptionScheme fileEncryptionScheme) {
            this.file = file;
            this.masterKey = masterKey;
        }

        public EncryptedFile build() throws GeneralSecurityException, IOException {
            return new EncryptedFile(file, masterKey);
        }
    }

    private static final class EncryptedFileOutputStream extends FileOutputStream {
        private final OutputStream encrypting;

        EncryptedFileOutputStream(FileDescriptor descriptor, OutputStream encrypting) {
            super(descriptor);
            this.encrypting = encrypting;
        }

        @Override
        public void write(int b) throws IOException {
            encrypting.write(b);
        }

        @Override
        public void write(byte[] b) throws IOException {
            encrypting.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            encrypting.write(b, off, len);
        }

        @Override
        public void flush() throws IOException {
            encrypting.flush();
        }

        @Override
        public void close() throws IOException {
            encrypting.close();
        }
    }

    private static final class EncryptedFileInputStream extends FileInputStream {
        private final InputStream decrypting;

        EncryptedFileInputStream(FileDescriptor descriptor, InputStream decrypting) {
            super(descriptor);
            this.decrypting = decrypting;
        }

        @Override
        public int read() throws IOException {
            return decrypting.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            return decrypting.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return decrypting.read(b, off, len);
        }

        @Override
        public long skip(long n) throws IOException {
            return decrypting.skip(n);
        }

        @Override
        public int available() throws IOException {
            return decrypting.available();
        }

        @Override
        public void close() throws IOException {
            decrypting.close();
        }

        @Override
        public boolean markSupported() {
            return false;
        }
    }
}
