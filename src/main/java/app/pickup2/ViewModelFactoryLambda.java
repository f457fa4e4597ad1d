/*
 * Lazy initializer that resolves a view model through Koin. The provider supplies the
 * ViewModelStoreOwner, the fragment supplies the creation extras and the Koin scope, and the kind
 * picks the class. StudentsFragment uses kind 1 with a fragment provider for PickupDaysViewModel
 * and kind 0 with an activity provider for HomeViewModel; any other kind gives
 * NewVersionViewModel. Because the store comes from the provider, resolving a class against the
 * activity returns one instance shared by that activity's fragments.
 */
package app.pickup2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.GetViewModelKt;
import core.Checks;
import org.koin.core.scope.Scope;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import app.home2.HomeViewModel;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.version.NewVersionViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * 0 selects HomeViewModel, 1 selects PickupDaysViewModel and any other value selects
     * NewVersionViewModel.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * Invoked on each resolution; it must return a ViewModelStoreOwner, or the cast throws
     * ClassCastException.
     */
    public final Function0 provider;

    public ViewModelFactoryLambda(Fragment fragment, FragmentProviderLambda provider, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.provider = provider;
    }

    public final ViewModel createViewModel() {
        int kind = this.kind;
        Fragment hostFragment = this.fragment;
        Function0 storeProvider = this.provider;
        switch (kind) {
            case 0:
                {
                    // The store sets the instance's lifetime: an activity store makes the view
                    // model outlive fragment recreation and be shared. The extras and the Koin
                    // scope still come from the host fragment.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    CreationExtras extras = hostFragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(hostFragment);
                    KClass classRef = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    // The store returns an existing instance of the class if one is present and
                    // creates one otherwise. The null qualifier and parameters select the plain
                    // definition.
                    return GetViewModelKt.resolveViewModel(classRef, viewModelStore, null, extras, null, scope, null);
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    CreationExtras extras = hostFragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(hostFragment);
                    KClass classRef = Reflection.getOrCreateKotlinClass(PickupDaysViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return GetViewModelKt.resolveViewModel(classRef, viewModelStore, null, extras, null, scope, null);
                }
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    CreationExtras extras = hostFragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(hostFragment);
                    KClass classRef = Reflection.getOrCreateKotlinClass(NewVersionViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return GetViewModelKt.resolveViewModel(classRef, viewModelStore, null, extras, null, scope, null);
                }
        }
    }

    @Override
    public final Object invoke() {
        // Every kind goes to createViewModel, which branches on the kind itself.
        switch (this.kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
