/*
 * A zero-argument factory that resolves one of several ViewModels for a ComponentActivity through
 * Koin, with kind choosing the class. createViewModel collects the activity's ViewModelStore,
 * default creation extras and Koin scope, then asks Koin to resolve the class against that store.
 * The instance therefore lives in the activity's store, and its constructor dependencies come from
 * the scope. The mapping is: 0 ClearDataViewModel, 1 AccountViewModel, 2 PreviewViewModel, 3
 * HomeViewModel, 4 MapViewModel, 5 NotificationsViewModel, 6 OnBoardingViewModel, 7
 * InputViewModel, and any other value MainViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.account.AccountViewModel;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import core.Checks;
import app.email.presentation.InputViewModel;
import kotlin.jvm.functions.Function0;
import app.home2.HomeViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.login.MainViewModel;
import app.map.screen.MapViewModel;
import notifications.NotificationsViewModel;
import app.preview.PreviewViewModel;
import onboarding.OnBoardingViewModel;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity owner;

    /**
     * kind is fixed for each instance. A negative value or one above 7 falls through to
     * MainViewModel.
     */
    public ViewModelCreator(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every branch repeats the same steps and differs only in the class literal it resolves.
     */
    public final ViewModel createViewModel() {
        switch (kind) {
            case 0:
            {
                // The store and extras are read from the owner on each call rather than cached, so
                // they always reflect the activity's current store.
                ViewModelStore viewModelStore = owner.getViewModelStore();
                // The activity's default extras carry what ViewModel creation may need, such as
                // the source for a SavedStateHandle.
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                // Koin resolves constructor arguments from the activity's scope, for example the
                // repository ClearDataViewModel takes.
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                // Building ClearDataViewModel runs the DAO clear statement. The first resolution
                // for this store therefore clears that data, and Room refuses it on the main
                // thread unless main-thread queries are allowed.
                KClass kClass = Reflection.getOrCreateKotlinClass(ClearDataViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The three nulls leave the key, qualifier and parameters at Koin's defaults. The
                // key is derived from the class, so repeated calls against the same store return
                // the instance the store already holds.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 1: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // This is the same lookup for AccountViewModel, sharing the activity's store with
                // the other kinds.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 2: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(PreviewViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for PreviewViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 3: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for HomeViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 4: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(MapViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for MapViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 5: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(NotificationsViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for NotificationsViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 6: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for OnBoardingViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            case 7: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(InputViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The same lookup for InputViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
            default:
            {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
                Checks.checkNotNullParameter(viewModelStore, "viewModelStore");
                // The default branch catches every kind outside 0 to 7 and resolves MainViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, null, scope, null);
            }
        }
    }

    @Override
    public Object invoke() {
        // Every branch calls createViewModel, which switches on kind again, so the result depends
        // only on kind. Each invoke performs a new store lookup rather than reusing a cached
        // reference.
        switch (kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            default:
                // Unknown kinds also end up here and resolve MainViewModel through the default
                // branch of createViewModel.
                return createViewModel();
        }
    }
}
