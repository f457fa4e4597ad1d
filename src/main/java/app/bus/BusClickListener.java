/*
 * Turns a click into one callback call, with the behaviour chosen by which constructor built the
 * listener. The (callback, bus) form sets viewType 0 and passes the bus id. The (bus, callback)
 * form sets viewType 1 and passes the bus link, but only when it matches Android's web URL
 * pattern. A null id or link becomes an empty string first.
 */
package app.bus;

import android.util.Patterns;
import android.view.View;

import kotlin.jvm.functions.Function1;

import core.Checks;

import com.valsavel.mobileapp.domain.model.Bus;

public final class BusClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Bus bus;
    public final int viewType;

    public BusClickListener(Function1 onBusSelected, Bus bus) {
        this.viewType = 0;
        this.callback = onBusSelected;
        this.bus = bus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are copied to locals, and the switch runs on the mode fixed at construction,
        // so one class serves both the row click and the subtitle click.
        int i = this.viewType;
        String str = "";
        Function1 clickCallback = this.callback;
        Bus bus = this.bus;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(clickCallback, "$onBusSelected");
                Checks.checkNotNullParameter(bus, "$bus");
                String id = bus.getId();
                if (id != null) {
                    str = id;
                }
                clickCallback.invoke(str);
                return;
            default:
                Checks.checkNotNullParameter(bus, "$bus");
                Checks.checkNotNullParameter(clickCallback, "$openUrlFromBus");
                String link = bus.getLink();
                if (link != null) {
                    str = link;
                }
                // A missing link becomes "", which does not match the pattern. So an empty or
                // non-URL link makes the click do nothing.
                if (Patterns.WEB_URL.matcher(str).matches()) {
                    clickCallback.invoke(str);
                    return;
                }
                return;
        }
    }

    public BusClickListener(Bus bus, Function1 openUrlFromBus) {
        this.viewType = 1;
        this.bus = bus;
        this.callback = openUrlFromBus;
    }
}
