/*
 * Supplies the object builders for a Koin dependency graph. Each AppModule instance is a
 * two-argument function that takes the resolving Scope and the call's ParametersHolder, and its
 * fixed index picks which object it returns. Most branches pull their collaborators from the scope
 * with scope.get and pass them to a constructor, so what a branch can build depends on what else
 * is registered in the graph. Index 6 does the most work. It removes one database file by name,
 * loads or creates a random passphrase kept in an EncryptedFile, and configures a Room database
 * opened through SQLCipher with that passphrase. Indexes 18 to 21 go through the two preference
 * helpers. Checked exceptions raised there leave invoke with their original type.
 */
package app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.sqlcipher.database.SupportFactory;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.core.StorageKind;

import retrofit2.Retrofit;

import app.holder.WrapperA;
import app.holder.WrapperB;
import app.holder.WrapperC;

import app.dao.CarDaoWrapper;
import app.dao.ClassDaoWrapper;
import app.dao.ContextHolder;
import app.dao.DayStatusRepository;
import app.dao.SchoolDaoWrapper;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.dao.StudentDaoWrapper;
import app.dao.EventDaoWrapper;
import app.dao.CarInformationQuery;

import app.datasource.DataSourceDayStatus;
import app.datasource.DataSourceSchool;
import app.datasource.DataSourceStudent;

import app.network.NetworkClient;

import app.repository.StudentRepository;

import app.data.api.ComponentA;
import app.data.api.ComponentB;
import app.data.api.ComponentC;
import app.data.api.ComponentD;
import app.data.api.ComponentE;
import app.data.api.ComponentF;
import app.data.api.ComponentG;

import app.home.HomeViewModel;

import app.student.manage.ManageStudentViewModel;
import app.login3.StudentStatusViewModel;
import app.viewmodel.ClearDataViewModel;
import app.release.school.LocationPopupViewModel;
import app.pickup.PickupViewModel;
import app.pickup.StudentPickupViewModel;
import app.device.DeviceInfo;
import app.school.flow.QueueModeSender;

/**
 * Each instance is one provider, picked by index in invoke; the constant names do not decide what gets
 * built, only the index does.
 */
public final class AppModule extends Lambda implements Function2 {
    /**
     * Thirty shared instances cover indexes 0 to 29. An instance holds nothing but its final
     * index, so the same object can be invoked for every resolution and from several threads
     * without shared mutable state of its own.
     */
    public static final AppModule CRYPTO_SERVICE_PROVIDER = new AppModule(0);
    public static final AppModule ANALYTICS_PROVIDER = new AppModule(1);
    public static final AppModule SESSION_STORE_PROVIDER = new AppModule(2);
    public static final AppModule ACCOUNT_REPOSITORY_PROVIDER = new AppModule(3);
    public static final AppModule TOKEN_STORE_PROVIDER = new AppModule(4);
    public static final AppModule CARD_REPOSITORY_PROVIDER = new AppModule(5);
    public static final AppModule DATABASE_PROVIDER = new AppModule(6);
    public static final AppModule PASS_DAO_PROVIDER = new AppModule(7);
    public static final AppModule VOUCHER_DAO_PROVIDER = new AppModule(8);
    public static final AppModule HISTORY_DAO_PROVIDER = new AppModule(9);
    public static final AppModule LOCATION_API_PROVIDER_A = new AppModule(10);
    public static final AppModule LOCATION_API_PROVIDER_B = new AppModule(11);
    public static final AppModule LOCATION_API_PROVIDER_C = new AppModule(12);
    public static final AppModule LOCATION_API_PROVIDER_D = new AppModule(13);
    public static final AppModule LOCATION_API_PROVIDER_E = new AppModule(14);
    public static final AppModule LOCATION_API_PROVIDER_F = new AppModule(15);
    public static final AppModule LOCATION_API_PROVIDER_G = new AppModule(16);
    public static final AppModule LOCATION_API_PROVIDER_H = new AppModule(17);
    public static final AppModule SECURE_PREFS_PROVIDER = new AppModule(18);
    public static final AppModule PLAIN_PREFS_PROVIDER = new AppModule(19);
    public static final AppModule ENCRYPTED_PREFS_PROVIDER = new AppModule(20);
    public static final AppModule PREFERENCES_PROVIDER = new AppModule(21);
    public static final AppModule PASS_VIEW_MODEL_PROVIDER = new AppModule(22);
    public static final AppModule HOME_VIEW_MODEL_PROVIDER = new AppModule(23);
    public static final AppModule DETAIL_VIEW_MODEL_PROVIDER = new AppModule(24);
    public static final AppModule WALLET_VIEW_MODEL_PROVIDER = new AppModule(25);
    public static final AppModule SETTINGS_VIEW_MODEL_PROVIDER = new AppModule(26);
    public static final AppModule SUPPORT_VIEW_MODEL_PROVIDER = new AppModule(27);
    public static final AppModule LOGIN_VIEW_MODEL_PROVIDER = new AppModule(28);
    public static final AppModule DEFAULT_VIEW_MODEL_PROVIDER = new AppModule(29);
    /**
     * Selects the branch in invoke, createPreferences and createPreferenceStore; an index with no case
     * falls to each method's default branch.
     */
    public final int index;

    public AppModule(int index) {
        // Passes arity 2 to the Kotlin Lambda base, which matches the receiver and parameters
        // arguments of Function2.invoke.
        super(2);
        this.index = index;
    }

    /**
     * Builds the SharedPreferences for indexes 20 and 21; both checked exceptions escape to invoke,
     * which rethrows them unchanged.
     */
    public final SharedPreferences createPreferences(Scope scope, ParametersHolder parametersHolder) throws IOException, GeneralSecurityException {
        // Index 20 builds the encrypted store. Index 21 and any other index take the default
        // branch and return the plain private preferences file.
        switch (this.index) {
            case 20:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // The Application context obtained through Koin is the one used for both the
                    // master key and the preferences file below.
                    Context contextAndroidContext = ModuleExtKt.androidApplication(scope);
                    // reading the field makes sure the holder class is initialized
                    Module koinModule = CoreModuleHolder.module;
                    SharedPreferences encryptedPreferences;
                    // Holding the CoreModuleHolder class lock makes concurrent resolutions of this
                    // branch build the master key and open the encrypted preferences one after
                    // another, not interleaved. Any other code that locks the same class waits as
                    // well.
                    synchronized (CoreModuleHolder.class) {
                        // Builds the default AES-256-GCM master key in the Android Keystore, or
                        // reuses it if it already exists. Values written earlier can only be
                        // decrypted while that same key still exists.
                        MasterKey masterKey = new MasterKey.Builder(contextAndroidContext)
                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                .build();
                        // Key names are encrypted deterministically with AES-SIV so lookups by
                        // name still work, and values use AES-GCM. The file name differs from the
                        // one in the default branch, so the two stores never share a file.
                        encryptedPreferences = EncryptedSharedPreferences.create(contextAndroidContext, "dash-pass_secured_pref", masterKey,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    }
                    // Only creation runs under the lock; the returned preferences are used by
                    // callers without it.
                    return encryptedPreferences;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Mode 0 is Context.MODE_PRIVATE. For the same name the platform hands back
                    // the same SharedPreferences object within one process.
                    SharedPreferences sharedPreferences = ModuleExtKt.androidApplication(scope).getSharedPreferences("dash-pass_pref", 0);
                    // Turns a null return into a NullPointerException carrying this label, so null
                    // is never passed on as a preferences object.
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    return sharedPreferences;
                }
        }
    }

    public final Notifier createPreferenceStore(Scope scope, ParametersHolder parametersHolder) {
        // Index 18 wraps the preferences bound under the NORMAL qualifier, and 19 or any other
        // index uses SECURED. The resulting Notifier objects differ only in which
        // SharedPreferences they wrap.
        switch (this.index) {
            case 18:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    Qualifier qualifier = QualifierKt.named(StorageKind.NORMAL);
                    // Resolved by type plus qualifier with no parameters. Koin throws here if no
                    // SharedPreferences definition carries that qualifier.
                    SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
                    return new Notifier(preferences);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    Qualifier qualifier = QualifierKt.named(StorageKind.SECURED);
                    SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
                    return new Notifier(preferences);
                }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        // The whole dispatch sits in one try, so any Throwable, checked or not, leaves through
        // rethrowUnchecked with its original type.
        try {
            // If Koin passed other argument types, these casts throw ClassCastException, which the
            // catch rethrows as is.
            Scope scope = (Scope) receiver;
            ParametersHolder parametersHolder = (ParametersHolder) params;
            // Collaborators are resolved only when a branch runs. A missing definition therefore
            // surfaces the first time that index is invoked, not when the module is assembled.
            switch (this.index) {
                case 0:
                    {
                        // The two null checks only guard the arguments. Their labels appear in the
                        // NullPointerException message and have no other effect; the same pair
                        // opens every branch.
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        // Looked up without a qualifier, so an unqualified WrapperB definition
                        // must be registered or this branch fails.
                        WrapperB wrapperB = (WrapperB) scope.get(Reflection.getOrCreateKotlinClass(WrapperB.class), null, null);
                        return new CarDaoWrapper(wrapperB);
                    }
                case 1:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        WrapperC wrapperC = (WrapperC) scope.get(Reflection.getOrCreateKotlinClass(WrapperC.class), null, null);
                        return new StudentDaoWrapper(wrapperC);
                    }
                case 2:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        // SchoolStudentRepository needs a StudentDaoImpl, which index 5 builds
                        // from a DayStatusRepository, which index 4 builds. When those indexes
                        // supply the bindings, resolving this one pulls in that whole chain.
                        DataSourceSchool dataSourceSchool = (DataSourceSchool) scope.get(Reflection.getOrCreateKotlinClass(DataSourceSchool.class), null, null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        return new SchoolStudentRepository(dataSourceSchool, studentDaoImpl);
                    }
                case 3:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        WrapperA wrapperA = (WrapperA) scope.get(Reflection.getOrCreateKotlinClass(WrapperA.class), null, null);
                        return new SchoolDaoWrapper(wrapperA);
                    }
                case 4:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        DataSourceDayStatus dataSourceDayStatus = (DataSourceDayStatus) scope.get(Reflection.getOrCreateKotlinClass(DataSourceDayStatus.class), null, null);
                        return new DayStatusRepository(dataSourceDayStatus);
                    }
                case 5:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        DataSourceStudent dataSourceStudent = (DataSourceStudent) scope.get(Reflection.getOrCreateKotlinClass(DataSourceStudent.class), null, null);
                        // This is the same unqualified DayStatusRepository type that index 4
                        // constructs, so both lookups reach one definition.
                        DayStatusRepository dayStatusDao = (DayStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(DayStatusRepository.class), null, null);
                        return new StudentDaoImpl(dataSourceStudent, dayStatusDao);
                    }
                case 6:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        ContextHolder contextHolder = (ContextHolder) scope.get(Reflection.getOrCreateKotlinClass(ContextHolder.class), null, null);
                        // The encrypted database below uses a different file name, so only the
                        // database named here is removed, together with its journal files.
                        // deleteDatabase returns false and changes nothing when that file is
                        // absent, so later runs go on unchanged.
                        if (ModuleExtKt.androidContext(scope).getDatabasePath("dash-pass.db") != null) {
                            ModuleExtKt.androidContext(scope).deleteDatabase("dash-pass.db");
                        }
                        // The raw builder only collects settings. Room opens the encrypted file
                        // lazily on first use after build(), not during these calls.
                        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(ModuleExtKt.androidContext(scope), ValsaVelDataBase.class, "dash-pass-encrypted.db");
                        File filesDir = contextHolder.context.getFilesDir();
                        // The passphrase file lives in the app's private files directory. It must
                        // stay together with the encrypted database, because that database can
                        // only be opened with the bytes stored here.
                        File passphraseFile = new File(filesDir, "passphrase.bin");
                        // Built with the same scheme and default alias as the master key for the
                        // encrypted preferences. The passphrase file can be read back only while
                        // that Keystore key exists.
                        MasterKey masterKey = new MasterKey.Builder(contextHolder.context)
                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                .build();
                        EncryptedFile encryptedFile = new EncryptedFile.Builder(contextHolder.context, passphraseFile, masterKey,
                                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
                        byte[] passphrase;
                        // On first run there is no file, so a new 32-byte passphrase is made and
                        // stored. Later runs read those stored bytes back, which keeps the
                        // database key the same across launches.
                        if (!passphraseFile.exists()) {
                            SecureRandom random = new SecureRandom();
                            passphrase = new byte[32];
                            random.nextBytes(passphrase);
                            // draw again until the passphrase holds no zero byte
                            regenerate:
                            while (true) {
                                // A zero at any position redraws all 32 bytes and restarts the
                                // scan at index 0. A draw contains a zero with probability 1 −
                                // (255/256)^32 ≈ 0.118, so roughly one draw in eight is repeated
                                // and the loop ends after a few rounds.
                                for (int i = 0; i < 32; i++) {
                                    if (passphrase[i] == 0) {
                                        random.nextBytes(passphrase);
                                        continue regenerate;
                                    }
                                }
                                break;
                            }
                            // The stream encrypts as it writes. The encrypted file is only
                            // complete after the stream is closed.
                            FileOutputStream encryptedOutput = encryptedFile.openFileOutput();
                            try {
                                encryptedOutput.write(passphrase);
                            } catch (Throwable e) {
                                // Closes the stream, attaches any failure from close to e as
                                // suppressed, then rethrows e so the original write error is what
                                // escapes.
                                CloseableKt.closeFinally(encryptedOutput, e);
                                throw e;
                            }
                            // Here the stream is closed with no pending cause. An error while
                            // finishing the encrypted file therefore propagates out of invoke.
                            CloseableKt.closeFinally(encryptedOutput, null);
                        } else {
                            FileInputStream encryptedInput = encryptedFile.openFileInput();
                            try {
                                // The initial capacity is the larger of 8192 and the byte count
                                // the stream reports as available. The loop still reads to end of
                                // stream, so a low estimate only costs buffer growth.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, encryptedInput.available()));
                                byte[] chunk = new byte[8192];
                                while (true) {
                                    // read returns -1 at end of stream and may fill a chunk only
                                    // partly, so only the first read bytes are copied. For
                                    // example, a 32-byte file yields one read of 32, then -1,
                                    // giving a 32-byte passphrase.
                                    int read = encryptedInput.read(chunk);
                                    if (read < 0) {
                                        break;
                                    }
                                    buffer.write(chunk, 0, read);
                                }
                                passphrase = buffer.toByteArray();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(encryptedInput, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(encryptedInput, null);
                        }
                        // SupportFactory makes Room open the database through SQLCipher, keyed
                        // with the raw bytes that were just generated or read.
                        databaseBuilder.openHelperFactory(new SupportFactory(passphrase));
                        // When the schema version changes and no migration is given, Room drops
                        // and recreates the tables, discarding stored rows instead of failing.
                        databaseBuilder.fallbackToDestructiveMigration();
                        // Without this, Room throws IllegalStateException for queries on the main
                        // thread. With it, DAO calls made from the UI thread run synchronously
                        // there.
                        databaseBuilder.allowMainThreadQueries();
                        // The cast is needed because the raw builder's build() is typed as
                        // RoomDatabase, not the concrete database class.
                        return (ValsaVelDataBase) databaseBuilder.build();
                    }
                case 7:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        // Indexes 7 to 10 open nothing themselves. They take the database already
                        // resolved from the scope and return one of its DAO objects, so they all
                        // share its connection and passphrase.
                        ValsaVelDataBase dataBase = (ValsaVelDataBase) scope.get(Reflection.getOrCreateKotlinClass(ValsaVelDataBase.class), null, null);
                        return dataBase.getPassDao();
                    }
                case 8:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        ValsaVelDataBase dataBase = (ValsaVelDataBase) scope.get(Reflection.getOrCreateKotlinClass(ValsaVelDataBase.class), null, null);
                        return dataBase.getVoucherDao();
                    }
                case 9:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        ValsaVelDataBase dataBase = (ValsaVelDataBase) scope.get(Reflection.getOrCreateKotlinClass(ValsaVelDataBase.class), null, null);
                        return dataBase.getHistoryDao();
                    }
                case 10:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        ValsaVelDataBase dataBase = (ValsaVelDataBase) scope.get(Reflection.getOrCreateKotlinClass(ValsaVelDataBase.class), null, null);
                        return dataBase.getLocationDao();
                    }
                case 11:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        // Cases 11 to 17 each ask the resolved Retrofit for one interface; the case
                        // order does not follow the letters in the interface names.
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        // Each call yields a Retrofit proxy for the interface. It uses whatever
                        // base URL and converters the resolved Retrofit instance carries.
                        return (ComponentB) serviceFactory.create(ComponentB.class);
                    }
                case 12:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentC) serviceFactory.create(ComponentC.class);
                    }
                case 13:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentD) serviceFactory.create(ComponentD.class);
                    }
                case 14:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentE) serviceFactory.create(ComponentE.class);
                    }
                case 15:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentG) serviceFactory.create(ComponentG.class);
                    }
                case 16:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentA) serviceFactory.create(ComponentA.class);
                    }
                case 17:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$single");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        Retrofit serviceFactory = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                        return (ComponentF) serviceFactory.create(ComponentF.class);
                    }
                case 18:
                    // Indexes 18 and 19 both delegate here; createPreferenceStore picks the
                    // qualifier from the same index.
                    return createPreferenceStore(scope, parametersHolder);
                case 19:
                    return createPreferenceStore(scope, parametersHolder);
                case 20:
                    // Indexes 20 and 21 delegate here. An IOException or GeneralSecurityException
                    // from key or file setup reaches the catch below.
                    return createPreferences(scope, parametersHolder);
                case 21:
                    return createPreferences(scope, parametersHolder);
                case 22:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        StudentRepository studentRepository = (StudentRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentRepository.class), null, null);
                        StudentDaoWrapper studentDaoWrapper = (StudentDaoWrapper) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoWrapper.class), null, null);
                        NetworkClient networkClient = (NetworkClient) scope.get(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null);
                        // Notifier is the only qualified lookup in this branch; NORMAL selects the
                        // wrapper around the preferences bound under that qualifier.
                        Notifier notifier = (Notifier) scope.get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(StorageKind.NORMAL), null);
                        SchoolStudentRepository schoolStudentRepository = (SchoolStudentRepository) scope.get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
                        DayStatusRepository dayStatusDao = (DayStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(DayStatusRepository.class), null, null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        CarInformationQuery carInformationQuery = (CarInformationQuery) scope.get(Reflection.getOrCreateKotlinClass(CarInformationQuery.class), null, null);
                        ActionEventBroadcaster actionEventBroadcaster = (ActionEventBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), null, null);
                        QueueModeSender queueModeSender = (QueueModeSender) scope.get(Reflection.getOrCreateKotlinClass(QueueModeSender.class), null, null);
                        // Arguments are resolved in the order the constructor takes them. A
                        // reordering that still type-checks would pass the wrong objects, so
                        // changes must follow the HomeViewModel constructor signature.
                        return new HomeViewModel(studentRepository, studentDaoWrapper, networkClient, notifier, schoolStudentRepository, dayStatusDao, studentDaoImpl, carInformationQuery, actionEventBroadcaster, queueModeSender);
                    }
                case 23:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        StudentDaoWrapper studentDaoWrapper = (StudentDaoWrapper) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoWrapper.class), null, null);
                        Notifier notifier = (Notifier) scope.get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(StorageKind.NORMAL), null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        SchoolStudentRepository schoolStudentRepository = (SchoolStudentRepository) scope.get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
                        DayStatusRepository dayStatusDao = (DayStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(DayStatusRepository.class), null, null);
                        CarInformationQuery carInformationQuery = (CarInformationQuery) scope.get(Reflection.getOrCreateKotlinClass(CarInformationQuery.class), null, null);
                        NetworkClient networkClient = (NetworkClient) scope.get(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null);
                        DeviceInfo deviceInfo = (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, null);
                        // This view model comes from the home2 package and is a separate class
                        // from app.home.HomeViewModel, which index 22 builds.
                        return new app.home2.HomeViewModel(studentDaoWrapper, notifier, studentDaoImpl, schoolStudentRepository, dayStatusDao, carInformationQuery, networkClient, deviceInfo);
                    }
                case 24:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        StudentRepository studentRepository = (StudentRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentRepository.class), null, null);
                        DayStatusRepository dayStatusDao = (DayStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(DayStatusRepository.class), null, null);
                        NetworkClient networkClient = (NetworkClient) scope.get(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null);
                        return new ManageStudentViewModel(studentRepository, dayStatusDao, networkClient);
                    }
                case 25:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        EventDaoWrapper eventDaoWrapper = (EventDaoWrapper) scope.get(Reflection.getOrCreateKotlinClass(EventDaoWrapper.class), null, null);
                        NetworkClient networkClient = (NetworkClient) scope.get(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null);
                        Notifier notifier = (Notifier) scope.get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(StorageKind.NORMAL), null);
                        // Both Notifier values have the same type and differ only by qualifier.
                        // Swapping them in the constructor call below would compile but hand each
                        // store to the other parameter.
                        Notifier securedNotifier = (Notifier) scope.get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(StorageKind.SECURED), null);
                        StudentDaoWrapper studentDaoWrapper = (StudentDaoWrapper) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoWrapper.class), null, null);
                        SchoolStudentRepository schoolStudentRepository = (SchoolStudentRepository) scope.get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
                        StudentRepository studentRepository = (StudentRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentRepository.class), null, null);
                        DayStatusRepository dayStatusDao = (DayStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(DayStatusRepository.class), null, null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        ActionEventBroadcaster actionEventBroadcaster = (ActionEventBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), null, null);
                        DeviceInfo deviceInfo = (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, null);
                        QueueModeSender queueModeSender = (QueueModeSender) scope.get(Reflection.getOrCreateKotlinClass(QueueModeSender.class), null, null);
                        return new StudentStatusViewModel(eventDaoWrapper, networkClient, notifier, securedNotifier, studentDaoWrapper, schoolStudentRepository, studentRepository, dayStatusDao, studentDaoImpl, actionEventBroadcaster, deviceInfo, queueModeSender);
                    }
                case 26:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        SchoolStudentRepository schoolStudentRepository = (SchoolStudentRepository) scope.get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
                        // Indexes 26 and 27 both need only SchoolStudentRepository and build
                        // different view models around it.
                        return new ClearDataViewModel(schoolStudentRepository);
                    }
                case 27:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        SchoolStudentRepository schoolStudentRepository = (SchoolStudentRepository) scope.get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
                        return new LocationPopupViewModel(schoolStudentRepository);
                    }
                case 28:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        StudentRepository studentRepository = (StudentRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentRepository.class), null, null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        // ClassDaoWrapper is looked up without a qualifier, like every other
                        // dependency in this branch.
                        ClassDaoWrapper classDaoWrapper = (ClassDaoWrapper) scope.get(Reflection.getOrCreateKotlinClass(ClassDaoWrapper.class), null, null);
                        return new PickupViewModel(studentRepository, studentDaoImpl, classDaoWrapper);
                    }
                // Index 29, and any index with no case of its own, builds StudentPickupViewModel.
                // An unlisted index therefore does not fail here but yields this view model.
                default:
                    {
                        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                        Intrinsics.checkNotNullParameter(parametersHolder, "it");
                        NetworkClient networkClient = (NetworkClient) scope.get(Reflection.getOrCreateKotlinClass(NetworkClient.class), null, null);
                        StudentDaoImpl studentDaoImpl = (StudentDaoImpl) scope.get(Reflection.getOrCreateKotlinClass(StudentDaoImpl.class), null, null);
                        StudentRepository studentRepository = (StudentRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentRepository.class), null, null);
                        return new StudentPickupViewModel(networkClient, studentDaoImpl, studentRepository);
                    }
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked never returns normally. The throw keyword only tells the compiler
            // that this path ends.
            throw rethrowUnchecked(undeclared);
        }
    }

    // lets checked exceptions pass through a method that does not declare them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time. The original Throwable is
        // thrown unchanged even when it is a checked exception, and invoke's caller sees exactly
        // the type raised inside the branch.
        throw (T) thrown;
    }
}
