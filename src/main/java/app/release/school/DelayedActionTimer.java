/*
 * A countdown timer that runs one deferred action when it finishes and does nothing on each tick;
 * the constructor used sets kind and so picks the action. The location-popup form waits 3 seconds,
 * then clears the popup model's loading flag and runs the supplied callback. The main-screen form
 * waits 2 seconds, then routes a link. Scan-student links pass their remaining path to
 * handleStudentId. Open links and a missing link go to checkVersionAndRoute. Login links are
 * passed to a ValsaVelActionHandler.
 */
package app.release.school;

import android.content.Context;
import android.os.CountDownTimer;

import app.core.ContextHolder;
import kotlin.jvm.functions.Function1;
import app.login.MainViewModel;
import app.presentation.ValsaVelActionHandler;

import com.valsavel.mobileapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DelayedActionTimer extends CountDownTimer {
    public final Object target;
    /**
     * The three fields are filled differently by each constructor. With kind 0, payload is the
     * popup view model and target is the callback. With kind 1, payload is the link string and
     * target is the main view model.
     */
    public final int kind;
    public final Object payload;

    public DelayedActionTimer(LocationPopupViewModel viewModel, Function0 action) {
        // The tick interval is 100 ms, but onTick is empty, so only the 3000 ms finish has any
        // effect.
        super(3000L, 100L);
        this.kind = 0;
        this.payload = viewModel;
        this.target = action;
    }

    @Override 
    public void onFinish() {
        int i = this.kind;
        final Object target = this.target;

        // Every kind other than 0 takes the link-routing branch.
        switch (i) {
            case 0:
                LocationPopupViewModel vm = (LocationPopupViewModel) this.payload;
                vm.loadingState.set(false);
                ((Function0) target).invoke();
                return;
            default:
                Object PayLoadInstane = this.payload;

                String link = (String) PayLoadInstane;
                Unit unit =null;
                if (link != null) {
                    final MainViewModel mainViewModel = ((MainViewModel) target);
                    mainViewModel.getClass();

                    Function1 lambda = studentIdEncrypted -> {
                        Intrinsics.checkNotNullParameter(studentIdEncrypted, "studentIdEncrypted");
                        mainViewModel.handleStudentId((String) studentIdEncrypted);
                        return Unit.INSTANCE;
                    };

                  ValsaVelActionHandler valsaVelActionHandler =  new ValsaVelActionHandler(mainViewModel, link, 11);

                    ContextHolder analytics =mainViewModel.getAnalytics();
                    analytics.getClass();
                    Context context = analytics.context;

                    // The link parts come from string resources read through the analytics
                    // holder's context, and each result is asserted non-null.
                    String scanStudentLink = context.getString(R.string.deep_link_host_scan_student);
                    Intrinsics.checkNotNullExpressionValue(scanStudentLink, "getString(...)");

                    String openLink =context.getString(R.string.deep_link_host_open);
                    Intrinsics.checkNotNullExpressionValue(openLink, "getString(...)");

                    String loginLink =context.getString(R.string.deep_link_host_login);
                    Intrinsics.checkNotNullExpressionValue(loginLink, "getString(...)");


                    String scheme =context.getString(R.string.deep_link_scheme);
                    Intrinsics.checkNotNullExpressionValue(scheme, "getString(...)");
                    String prefix;

                    if (StringsKt.startsWith(link, scheme+"://"+scanStudentLink, false)) {
                        prefix= StringsKt.removePrefix(link, scheme+"://"+scanStudentLink+"/");
                        lambda.invoke(prefix);
                    } else if (StringsKt.startsWith(link, scheme+"://"+openLink, false)) {
                       mainViewModel.checkVersionAndRoute(null);
                    } else if (StringsKt.startsWith(link, scheme+"://"+loginLink, false)) {
                        prefix= StringsKt.removePrefix(link, scheme+"://"+loginLink+"/");
                        valsaVelActionHandler.handleLoginLink(prefix);
                    }

                    unit = Unit.INSTANCE;

                }
                // unit stays null only when the link itself was null, so a missing link falls back
                // to checkVersionAndRoute.
                if(unit==null){
                    final MainViewModel mainViewModel = ((MainViewModel) target);
                    mainViewModel.checkVersionAndRoute(null);
                }
        }
    }

    @Override 
    public void onTick(long j) {
    }

    public DelayedActionTimer(MainViewModel viewModel, String str) {
        super(2000L, 100L);
        this.kind = 1;
        this.payload = str;
        this.target = viewModel;
    }

}
