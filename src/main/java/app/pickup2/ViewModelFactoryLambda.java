package app.pickup2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.analytics.ViewModelResolver;
import core.Checks;
import app.di.DependencyScope;
import app.fragment.HostFragment;
import app.functions.NullaryInvocable;
import app.home2.HomeViewModel;
import app.jvm.ClassRef;
import app.jvm.ClassRefs;
import app.jvm.LambdaBase;
import app.scopes.FragmentScopes;
import app.version.NewVersionViewModel;
import app.viewmodel.ViewModelExtras;

/**
 * Lazily resolves a view model by kind: 0 HomeViewModel, 1 StudentsViewModel, anything else
 * NewVersionViewModel. The constructor takes kind last, unlike the field order.
 */
public final class ViewModelFactoryLambda extends LambdaBase implements NullaryInvocable {
    public final int kind;
    public final HostFragment fragment;
    public final NullaryInvocable provider;

    public ViewModelFactoryLambda(HostFragment fragment, FragmentProviderLambda provider, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.provider = provider;
        super(0);
    }

    /**
     * Only the store comes from the provider, so the owner it returns decides the sharing scope.
     * With an activity provider, fragments of that activity get the same instance. Creation extras
     * and the dependency scope always come from this fragment.
     */
    public final ViewModel createViewModel() {
        int kind = this.kind;
        HostFragment hostFragment = this.fragment;
        NullaryInvocable storeProvider = this.provider;
        switch (kind) {
            case 0:
                {
                    // The provider must return a ViewModelStoreOwner, or the cast throws
                    // ClassCastException.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    ViewModelExtras extras = hostFragment.getCreationExtras();
                    DependencyScope scope = FragmentScopes.getScope(hostFragment);
                    ClassRef classRef = ClassRefs.of(HomeViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return ViewModelResolver.resolveViewModel(classRef, viewModelStore, extras, null, scope, null);
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    ViewModelExtras extras = hostFragment.getCreationExtras();
                    DependencyScope scope = FragmentScopes.getScope(hostFragment);
                    ClassRef classRef = ClassRefs.of(StudentsViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return ViewModelResolver.resolveViewModel(classRef, viewModelStore, extras, null, scope, null);
                }
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProvider.invoke()).getViewModelStore();
                    ViewModelExtras extras = hostFragment.getCreationExtras();
                    DependencyScope scope = FragmentScopes.getScope(hostFragment);
                    ClassRef classRef = ClassRefs.of(NewVersionViewModel.class);
                    Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return ViewModelResolver.resolveViewModel(classRef, viewModelStore, extras, null, scope, null);
                }
        }
    }

    @Override
    public final Object invoke() {
        // All branches do the same thing; the kind is handled inside createViewModel.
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
