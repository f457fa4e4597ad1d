/*
 * A Dagger factory whose type decides what get builds from three providers. Type 0 builds a
 * CreationContextFactory from a context and two clocks. Any other type builds a schema manager
 * from a context, a string and an int. The providers are queried on every get, so type 0 returns a
 * new CreationContextFactory on each call.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final int type;
    public final Provider contextProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i2) {
        this.type = i2;
        this.contextProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                Clock clock = (Clock) this.secondProvider.get();
                Clock clock2 = (Clock) this.thirdProvider.get();
                return new CreationContextFactory(context, clock, clock2);
            }
            default: {
                Context context = (Context) this.contextProvider.get();
                String str = (String) this.secondProvider.get();
                // Unboxing throws NullPointerException if the provider yields null.
                int intValue = (Integer) this.thirdProvider.get();
                return SchemaManager_Factory.newInstance(context, str, intValue);
            }
        }
    }
}
