package app.bus;

import android.util.Patterns;
import android.view.View;

import callbacks.ClickCallback;

import core.Checks;

import com.valsavel.mobileapp.domain.model.Bus;

/**
 * One listener with two behaviours, picked by constructor: (callback, bus) reports the bus id, and
 * (bus, callback) forwards the bus link.
 */
public final class BusClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final Bus bus;
    public final int viewType;

    public BusClickListener(ClickCallback onBusSelected, Bus bus) {
        this.viewType = 0;
        this.callback = onBusSelected;
        this.bus = bus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.viewType;
        String str = "";
        ClickCallback clickCallback = this.callback;
        Bus bus = this.bus;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(clickCallback, "$onBusSelected");
                Checks.checkNotNullParameter(bus, "$bus");
                String id = bus.getId();
                // A null id is reported as an empty string.
                if (id != null) {
                    str = id;
                }
                clickCallback.accept(str);
                return;
            default:
                Checks.checkNotNullParameter(bus, "$bus");
                Checks.checkNotNullParameter(clickCallback, "$openUrlFromBus");
                String link = bus.getLink();
                if (link != null) {
                    str = link;
                }
                // Only links matching Patterns.WEB_URL reach the callback. Anything else is
                // dropped without feedback.
                if (Patterns.WEB_URL.matcher(str).matches()) {
                    clickCallback.accept(str);
                    return;
                }
                return;
        }
    }

    public BusClickListener(Bus bus, ClickCallback openUrlFromBus) {
        this.viewType = 1;
        this.bus = bus;
        this.callback = openUrlFromBus;
    }
}
