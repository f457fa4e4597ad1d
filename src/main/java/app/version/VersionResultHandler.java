/*
 * Acts as the observer callback for NewVersionFragment. invoke passes each Event to handleResult,
 * which does nothing for a null event or null content. Otherwise it dismisses the dialog for kind
 * 0, or for any other kind opens the app's store details page from the host activity.
 */
package app.version;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import app.events.Event;

import androidx.fragment.app.FragmentActivity;

import core.Checks;

import kotlin.Unit;

public final class VersionResultHandler extends Lambda implements Function1 {
    // 0 dismisses the dialog, any other value acts on the hosting activity
    public final int kind;
    public final NewVersionFragment owner;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both cases only forward to handleResult, which makes the real choice on kind.
        switch (kind) {
            case 0:
                handleResult((Event) obj);
                return unit;
            default:
                handleResult((Event) obj);
                return unit;
        }
    }

    public final void handleResult(Event event) {
        if (event != null) {
            Unit content = (Unit) event.getContentIfNotHandled();
            if (content != null) {
                NewVersionFragment actions = owner;
                switch (kind) {
                    case 0:
                        actions.dismiss();
                        return;
                    default:
                        Checks.checkNotNullParameter(actions, "<this>");
                        // getActivity is null once the fragment is detached, and then no page is
                        // opened.
                        FragmentActivity activity = actions.getActivity();

                        if (activity != null) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                        }
                        return;
                }
            }
        }
    }

    public VersionResultHandler(NewVersionFragment fragment, int kind) {
        // The arity of 1 matches Function1, since invoke takes one argument.
        super(1);
        this.kind = kind;
        this.owner = fragment;
    }
}
