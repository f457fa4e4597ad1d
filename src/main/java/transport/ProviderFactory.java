package transport;

import android.content.Context;

import transport.d_2;

import g9.b_2;

import k9.n_2;

/**
 * type selects what get() builds. Providers are queried on every call, so each call builds a new
 * object.
 */
public final class ProviderFactory implements b_2 {
    public final int type;
    public final pg.a_2 contextProvider;
    public final pg.a_2 secondProvider;
    public final pg.a_2 thirdProvider;

    public ProviderFactory(pg.a_2 provider, pg.a_2 provider2, pg.a_2 provider3, int i2) {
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
                m9.a_2 clock = (m9.a_2) this.secondProvider.get();
                m9.a_2 clock2 = (m9.a_2) this.thirdProvider.get();
                return new d_2(context, clock, clock2);
            }
            // Any type other than 0 lands here, and the three providers are read as Context,
            // String and Integer.
            default: {
                Context context = (Context) this.contextProvider.get();
                String str = (String) this.secondProvider.get();
                // Unboxing throws if thirdProvider yields null.
                int intValue = (Integer) this.thirdProvider.get();
                return new n_2(context, intValue, str);
            }
        }
    }
}
