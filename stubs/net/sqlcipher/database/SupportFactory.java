// Stands in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher): its native library does not load here, so the database opens on the framework SQLite through sqlite-framework.
package net.sqlcipher.database;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    // The framework SQLite keeps the pages in clear, so the passphrase is checked against a digest
    // kept beside the database: like SQLCipher, an existing database does not open under another key.
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (configuration.name != null) {
            File database = configuration.context.getDatabasePath(configuration.name);
            File keyCheck = new File(database.getPath() + "-key");
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase);
                if (database.exists() && keyCheck.exists()) {
                    if (!MessageDigest.isEqual(digest, Files.readAllBytes(keyCheck.toPath()))) {
                        throw new SQLiteException("file is not a database");
                    }
                } else {
                    database.getParentFile().mkdirs();
                    Files.write(keyCheck.toPath(), digest);
                }
            } catch (IOException | NoSuchAlgorithmException e) {
                throw new SQLiteException("passphrase check failed", e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
