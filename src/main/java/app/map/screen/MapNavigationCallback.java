/*
 * One callback class with two behaviours chosen by action. With action 0 it takes a LatLng from an
 * Event and opens directions to it, trying the Google Maps app first, then any app that views the
 * link, then showing a toast. With any other action it finishes the MapActivity. In both cases it
 * acts only when getContentIfNotHandled returns non-null content. The generic invoke(Object)
 * routes to invoke(Event) and returns UnitValue.INSTANCE.
 */
package app.map.screen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.events.Event;

import bindings.MapBinding;

import core.Checks;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.screens.map.MapActivity;
import com.google.android.gms.maps.model.LatLng;

import core.UnitValue;

import functions.ClickCallback;

import lambdas.FunctionBase;

import toast.ToastHelper;

public final class MapNavigationCallback extends FunctionBase
        implements ClickCallback {
    // 0 opens directions to the received location, any other value closes the activity.
    public final int action;
    public final MapActivity activity;

    public MapNavigationCallback(MapActivity mapActivity, int i) {
        super(1);
        this.action = i;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // Both branches make the same call, and the choice by action happens in invoke(Event); an
        // argument that is not an Event throws ClassCastException.
        switch (this.action) {
            case 0:
                invoke((Event) obj);
                break;
            default:
                invoke((Event) obj);
                break;
        }
        return unit;
    }

    public final void invoke(Event event) {
        switch (this.action) {
            case 0:
                if (event != null) {
                    // The content must be a LatLng for action 0; content of any other type throws
                    // ClassCastException.
                    LatLng latLng = (LatLng) event.getContentIfNotHandled();
                    if (latLng != null) {
                        MapActivity activity = this.activity;
                        MapBinding viewDataBinding = activity.binding;
                        // A null binding leads to Checks.throwUninitialized, and the throw null
                        // after it makes sure the method ends in an exception even if that call
                        // returns.
                        if (viewDataBinding != null) {
                            Context context = viewDataBinding.view.getContext();
                            Checks.checkNotNullExpressionValue(context, "getContext(...)");
                            String destinationURI =
                                    "http://maps.google.com/maps?daddr="
                                            + latLng.latitude
                                            + ","
                                            + latLng.longitude;
                            Uri uri = Uri.parse(destinationURI);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // Limiting the Intent to this package makes startActivity throw
                            // ActivityNotFoundException when that app is not installed, which
                            // leads to the fallback below.
                            intent.setPackage("com.google.android.apps.maps");
                            try {
                                context.startActivity(intent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // Google Maps is missing, let any map application handle the link.
                                Uri parse = Uri.parse(destinationURI);
                                try {
                                    context.startActivity(
                                            new Intent("android.intent.action.VIEW", parse));
                                    return;
                                } catch (ActivityNotFoundException e2) {
                                    // This is reached only when no installed app can view the
                                    // link, so the user sees a message instead of the exception
                                    // ending the app.
                                    ToastHelper.showToast(
                                            context,
                                            R.string.student_share_fragment_maps_application_not_found);
                                    return;
                                }
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
                break;
            default:
                if (event != null) {
                    UnitValue unit =
                            (UnitValue) event.getContentIfNotHandled();
                    if (unit != null) {
                        // An already handled or null event leaves the screen open; only fresh
                        // content closes it.
                        this.activity.finish();
                        return;
                    }
                }
                break;
        }
    }
}
