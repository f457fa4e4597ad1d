/*
 * Declares the app's Koin definitions as two enum constants, each a function that fills the Module
 * it is given. CORE registers the context holders, the database and its DAOs, the repositories and
 * holders built on them, the Retrofit client, API interface singles, qualified storage and
 * background services. FEATURE registers view models that pull those definitions in through get().
 * Koin resolves definitions lazily, when first requested. A dependency therefore only has to be in
 * a loaded module by the time something asks for it, not declared earlier in this file.
 */
package app.di.modules

import android.content.SharedPreferences
import app.account.AccountViewModel
import app.profile.SettingsViewModel
import app.bus.BusSelectionViewModel
import app.buses.BusRosteringViewModel
import app.core.ActionEventBroadcaster
import app.core.NotificationHelper
import app.core.Notifier
import app.core.PhoneNumberHelper
import app.core.StorageKind
import app.dao.CarDaoWrapper
import app.dao.CarInformationQuery
import app.dao.ClassDaoWrapper
import app.dao.ContextHolder
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.QueueDaoWrapper
import app.dao.SchoolDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentA
import app.data.api.ComponentB
import app.data.api.ComponentC
import app.data.api.ComponentD
import app.data.api.ComponentE
import app.data.api.ComponentF
import app.data.api.ComponentG
import app.datasource.DataSourceCarInfo
import app.datasource.DataSourceDayStatus
import app.datasource.DataSourceSchool
import app.datasource.DataSourceStudent
import app.device.DeviceInfo
import app.email.presentation.InputViewModel
import app.holder.WrapperD
import app.holder.WrapperE
import app.holder.WrapperF
import app.http.ApiInterceptor
import app.http.AuthTokenInterceptor
import app.http.ErrorStatusInterceptor
import app.location.LocationRequestViewModel
import app.login.MainViewModel
import app.login2.LoginViewModel
import app.map.screen.MapViewModel
import app.messages.MessagesViewModel
import app.network.NetworkClient
import app.phonenumber.viewmodel.EnterCodeViewModel
import app.pickup2.PickupDaysViewModel
import app.queuemode.QueueModeViewModel
import app.queuemode.RemoveScheduleForTodayViewModel
import app.repository.StudentRepository
import app.school.flow.QueueModeSender
import app.school.flow.SchoolReleaseManager
import app.signup.SignUpViewModel
import app.version.NewVersionViewModel
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import geofence.SchoolGeofenceController
import geofence.StudentStatusClearer
import notifications.NotificationsViewModel
import onboarding.OnBoardingViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.school.flow.ScreenState

/**
 * The bodies of the app's two Koin modules: CORE declares storage, the backend client and the
 * services, FEATURE the view models. The providers of AppModule are used by their index.
 */
enum class AppModules : (Module) -> Unit {
    /**
     * Each single is built once, on first resolution, and shared afterwards; each provider
     * receives the definition scope (this) and the call's parameters (it).
     */
    CORE {
        override fun invoke(module: Module) {
            // This is app.dao.ContextHolder; the app.core class below is a different type, so both
            // register without a qualifier.
            module.single { ContextHolder(androidContext()) }
            // MainViewModel takes the same context holder under its app.core name.
            module.single { app.core.ContextHolder(androidContext()) }
            // The as casts set the type each definition is registered under; a provider that
            // returns another type fails with ClassCastException when first resolved.
            module.single { AppModule.DATABASE_PROVIDER(this, it) as ValsaVelDataBase }
            module.single { AppModule.PASS_DAO_PROVIDER(this, it) as DataSourceSchool }
            module.single { AppModule.VOUCHER_DAO_PROVIDER(this, it) as DataSourceStudent }
            module.single { AppModule.HISTORY_DAO_PROVIDER(this, it) as DataSourceDayStatus }
            module.single { AppModule.LOCATION_API_PROVIDER_A(this, it) as DataSourceCarInfo }
            module.single { AppModule.CRYPTO_SERVICE_PROVIDER(this, it) as CarDaoWrapper }
            module.single { AppModule.ANALYTICS_PROVIDER(this, it) as StudentDaoWrapper }
            module.single { AppModule.SESSION_STORE_PROVIDER(this, it) as SchoolStudentRepository }
            module.single { AppModule.ACCOUNT_REPOSITORY_PROVIDER(this, it) as SchoolDaoWrapper }
            module.single { AppModule.TOKEN_STORE_PROVIDER(this, it) as DayStatusRepository }
            module.single { AppModule.CARD_REPOSITORY_PROVIDER(this, it) as StudentDaoImpl }
            // Each get() here resolves by the constructor's parameter type, so that type needs an
            // unqualified definition in a loaded module.
            module.single { CarInformationQuery(get()) }
            module.single { ClassDaoWrapper(get()) }
            module.single { EventDaoWrapper(get()) }
            module.single { QueueDaoWrapper(get()) }
            module.single { StudentRepository(get()) }
            module.single { app.holder.WrapperA(get()) }
            module.single { app.holder.WrapperB(get()) }
            module.single { app.holder.WrapperC(get()) }
            module.single { WrapperD(get()) }
            module.single { WrapperE(get()) }
            module.single { WrapperF(get()) }
            module.single { AppModule.LOCATION_API_PROVIDER_B(this, it) as ComponentB }
            module.single { AppModule.LOCATION_API_PROVIDER_C(this, it) as ComponentC }
            module.single { AppModule.LOCATION_API_PROVIDER_D(this, it) as ComponentD }
            module.single { AppModule.LOCATION_API_PROVIDER_E(this, it) as ComponentE }
            module.single { AppModule.LOCATION_API_PROVIDER_F(this, it) as ComponentG }
            module.single { AppModule.LOCATION_API_PROVIDER_G(this, it) as ComponentA }
            module.single { AppModule.LOCATION_API_PROVIDER_H(this, it) as ComponentF }
            // Two Notifier singles and two SharedPreferences factories share the NORMAL and
            // SECURED qualifiers; a qualified get() picks among them by requested type, so both
            // qualifier and type must match.
            module.single(named(StorageKind.NORMAL)) { AppModule.SECURE_PREFS_PROVIDER(this, it) as Notifier }
            module.single(named(StorageKind.SECURED)) { AppModule.PLAIN_PREFS_PROVIDER(this, it) as Notifier }
            // factory builds a fresh SharedPreferences object on every get(), unlike the singles
            // above.
            module.factory(named(StorageKind.SECURED)) { AppModule.ENCRYPTED_PREFS_PROVIDER(this, it) as SharedPreferences }
            module.factory(named(StorageKind.NORMAL)) { AppModule.PREFERENCES_PROVIDER(this, it) as SharedPreferences }
            // The backend client: the app's headers, the bearer token and the status broadcasts on
            // every call.
            module.single {
                // Retrofit requires the base URL to end with a slash, since paths such as
                // phone/validate append to it; otherwise the builder throws
                // IllegalArgumentException. The interceptors see each request in the order added
                // and each response in reverse, so both ErrorStatusInterceptor instances get the
                // response before the header and token interceptors do.
                Retrofit.Builder()
                    .baseUrl(androidContext().getString(R.string.backend_base_url))
                    .client(
                        OkHttpClient.Builder()
                            .addInterceptor(ApiInterceptor(get<DeviceInfo>()))
                            .addInterceptor(AuthTokenInterceptor(get(named(StorageKind.SECURED)), get(named(StorageKind.NORMAL))))
                            .addInterceptor(ErrorStatusInterceptor(get(), 0))
                            .addInterceptor(ErrorStatusInterceptor(get(), 1))
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            // androidContext() is the application context handed to Koin at startup, not an
            // Activity, so these singles hold no screen.
            module.single { ActionEventBroadcaster(androidContext()) }
            module.single { NotificationHelper(androidContext()) }
            module.single { DeviceInfo(androidContext()) }
            module.single { PhoneNumberHelper(androidContext()) }
            module.single { NetworkClient(androidContext()) }
            // Its arguments resolve by constructor parameter type alone; swapping two parameters
            // of different types needs no change here.
            module.single { QueueModeSender(get(), get()) }
            // The third argument is NORMAL-qualified, and whether it resolves to a Notifier or
            // SharedPreferences depends on that parameter's declared type.
            module.single { SchoolReleaseManager(get(), get(), get(named(StorageKind.NORMAL))) }
            module.single { ScreenState(get(), get(), get()) }
            module.single {
                // All eight dependencies resolve when the controller is first requested; any one
                // missing from the loaded modules makes Koin throw at that moment.
                SchoolGeofenceController(androidContext(), get(), get(), get(), get(), get(), get(), get(named(StorageKind.NORMAL)))
            }
            module.single { StudentStatusClearer(get(), get(named(StorageKind.NORMAL)), get(), androidContext()) }
        }
    },
    /**
     * Koin keeps one instance of each view model per ViewModelStoreOwner across configuration
     * changes; its get() calls reach into CORE's definitions.
     */
    FEATURE {
        override fun invoke(module: Module) {
            // As in CORE, the casts fix the registered type; the two HomeViewModel classes come
            // from different packages and are separate definitions.
            module.viewModel { AppModule.PASS_VIEW_MODEL_PROVIDER(this, it) as app.home.HomeViewModel }
            module.viewModel { AppModule.HOME_VIEW_MODEL_PROVIDER(this, it) as app.home2.HomeViewModel }
            module.viewModel { AppModule.DETAIL_VIEW_MODEL_PROVIDER(this, it) as app.student.manage.ManageStudentViewModel }
            module.viewModel { AppModule.WALLET_VIEW_MODEL_PROVIDER(this, it) as app.login3.StudentStatusViewModel }
            module.viewModel { AppModule.SETTINGS_VIEW_MODEL_PROVIDER(this, it) as app.viewmodel.ClearDataViewModel }
            module.viewModel { AppModule.SUPPORT_VIEW_MODEL_PROVIDER(this, it) as app.release.school.LocationPopupViewModel }
            module.viewModel { AppModule.LOGIN_VIEW_MODEL_PROVIDER(this, it) as app.pickup.PickupViewModel }
            module.viewModel { AppModule.DEFAULT_VIEW_MODEL_PROVIDER(this, it) as app.pickup.StudentPickupViewModel }
            // The twelve arguments follow the constructor's order: the qualified pair supplies
            // NORMAL storage before SECURED, so exchanging them exchanges the storage kinds.
            module.viewModel {
                MainViewModel(
                    get(), get(), get(named(StorageKind.NORMAL)), get(named(StorageKind.SECURED)), get(), get(),
                    get(), get(), get(), get(), get(), get()
                )
            }
            module.viewModel { AccountViewModel(get(), get(), get(), get(), get(named(StorageKind.NORMAL)), get()) }
            module.viewModel { SignUpViewModel(get(), get(), get()) }
            // Two PhoneValidationViewModel classes from different packages; each is requested by
            // its full type.
            module.viewModel { app.phone.verification.PhoneValidationViewModel(get(), get()) }
            module.viewModel { phonevalidation.PhoneValidationViewModel() }
            module.viewModel { EnterCodeViewModel(get(), get(named(StorageKind.NORMAL))) }
            module.viewModel { app.phonenumber.PhoneNumberInfoViewModel(get(named(StorageKind.NORMAL))) }
            module.viewModel { LoginViewModel(get()) }
            module.viewModel { MessagesViewModel() }
            module.viewModel { NewVersionViewModel() }
            module.viewModel { SettingsViewModel(get(), get(), get(), get()) }
            module.viewModel { LocationRequestViewModel() }
            module.viewModel { MapViewModel() }
            module.viewModel { app.preview.PreviewViewModel() }
            module.viewModel { NotificationsViewModel(get()) }
            module.viewModel {
                // The seventh argument is the only qualified one and gets NORMAL storage.
                PickupDaysViewModel(get(), get(), get(), get(), get(), get(), get(named(StorageKind.NORMAL)), get())
            }
            module.viewModel { QueueModeViewModel(get(), get(), get()) }
            module.viewModel { RemoveScheduleForTodayViewModel(get()) }
            module.viewModel { BusSelectionViewModel(get(), get()) }
            module.viewModel { BusRosteringViewModel(get(), get()) }
            module.viewModel { InputViewModel(get(), get()) }
            module.viewModel { deleteaccount.DialogViewModel(get(), get()) }
            // Receives both storage kinds, NORMAL first and SECURED second, matching the
            // constructor's parameter order.
            module.viewModel { OnBoardingViewModel(get(named(StorageKind.NORMAL)), get(named(StorageKind.SECURED))) }
        }
    };

    /** Fills the module; the holders call it by this name. */
    fun b(module: Module) = invoke(module)

    companion object {
        /** Both modules, in the order Koin loads them. */
        @JvmField
        val modules: List<Module> = listOf(CoreModuleHolder.module, FeatureModuleHolder.module)
    }
}
