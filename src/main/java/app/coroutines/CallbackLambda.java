/*
 * Packs many unrelated one-argument callbacks into one class: kind picks the behaviour and
 * receiver is the object that behaviour acts on, cast to a type that depends on the kind. invoke
 * is the entry point. It sends kinds 4 and 6 to handleEvent, kinds 3, 5 and 8 to handleList, and
 * kinds 0, 1, 14, 15 and every kind without its own case to onFailure; it handles the rest inline.
 * Each helper switches on the same kind again. The receiver must therefore have the type that the
 * kind's branch casts to, or a ClassCastException follows.
 */
package app.coroutines;

import android.location.Location;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.valsavel.mobileapp.presentation.screens.onboarding.OnBoardingActivity;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.CoroutineLauncher;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import core.Checks;
import collections.SetUtils;
import core.Unit;
import entries.Entry;
import app.events.Event;
import functions.ClickCallback;
import futures.SettableResult;
import jobs.CompletableResult;
import lambdas.Lambda;
import lambdas.SyncState;
import app.login2.LoginFragment;
import app.login.MainViewModel;
import navigation.Navigator;
import ranges.Match;
import records.Record;
import refs.Ref;
import shared.DisplayBarcode;
import shared.RawBarcode;
import app.viewmodel.ClearDataViewModel;
import app.login3.SaveListSuspend;
import app.login3.StudentStatusViewModel;
import app.core.LocationHelper;
import app.core.LocationMode;
import sync.Releasable;
import tasks.Cancelable;
import text.StringExtensions;
import viewmodels.ViewModelScopes;
import app.work.WorkerSession;

public final class CallbackLambda extends Lambda implements ClickCallback {
    /**
     * Selects the behaviour. It is fixed at construction and read by every switch below.
     */
    public final int kind;
    /**
     * Target of the selected behaviour; for example, kind 4 needs a LoginFragment and kind 2 needs
     * a List.
     */
    public final Object receiver;

    public CallbackLambda(int kind, Object obj) {
        // Arity 1 is passed to Lambda, matching the single-argument invoke.
        super(1);
        this.kind = kind;
        this.receiver = obj;
    }

    /**
     * Reached from invoke for kinds 4 and 6. A null event, or a null result from takeContent, does
     * nothing; otherwise the content is read as a Boolean.
     */
    public final void handleEvent(Event event) {
        int i = this.kind;
        Object target = this.receiver;
        switch (i) {
            case 4:
                if (event != null) {
                    Object content = event.takeContent();
                    if (content != null) {
                        // Kind 4 forwards the flag to the loading state of the fragment's
                        // MainViewModel.
                        boolean booleanValue = (Boolean) content;
                        ((MainViewModel) ((LoginFragment) target).viewModel.getValue()).loading.update(booleanValue);
                    }
                }
                return;
            default:
                if (event != null) {
                    Object content = event.takeContent();
                    if (content != null) {
                        // For the other kinds, true opens MainActivity and false opens
                        // ContainerLoginActivity; in both cases the OnBoardingActivity is finished
                        // after the start call.
                        if ((Boolean) content) {
                            OnBoardingActivity activity = (OnBoardingActivity) target;
                            MainActivity.Companion.start(activity, null);
                        } else {
                            OnBoardingActivity activity = (OnBoardingActivity) target;
                            ContainerLoginActivity.Companion.start(activity, null);
                        }
                        ((OnBoardingActivity) target).finish();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Most branches return Unit, but kind 7 returns a Boolean and kinds 11 and 13 return a
        // String, so callers of those kinds must not expect Unit.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object target = this.receiver;
        switch (i) {
            case 0:
                onFailure((Throwable) p1);
                return unit;
            case 1:
                onFailure((Throwable) p1);
                return unit;
            case 2: {
                School school = (School) p1;
                // Kind 2 appends the non-null School to the receiver list, with no check for
                // duplicates.
                Checks.checkParameter(school, "schoolToShowReleaseDialog");
                ((List) target).add(school);
                return unit;
            }
            case 3:
                handleList((List) p1);
                return unit;
            case 4:
                handleEvent((Event) p1);
                return unit;
            case 5:
                handleList((List) p1);
                return unit;
            case 6:
                handleEvent((Event) p1);
                return unit;
            case 7: {
                Student student = (Student) p1;
                Checks.checkParameter(student, "it");
                boolean matches;
                // Kind 7 decides whether a student matches. A PENDING student always matches; any
                // other student matches only when its id equals the receiver student's id and the
                // receiver is not REJECTED. Example: status ACTIVE with id A, against a receiver
                // with id A and status APPROVED, gives true; the same receiver with status
                // REJECTED gives false.
                if (!Checks.areEqual(student.getStatus(), "PENDING")) {
                    String studentId = student.getStudentId();
                    Student other = (Student) target;
                    if (!Checks.areEqual(studentId, other.getStudentId()) || Checks.areEqual(other.getStatus(), "REJECTED")) {
                        matches = false;
                    } else {
                        matches = true;
                    }
                } else {
                    matches = true;
                }
                return matches;
            }
            case 8:
                handleList((List) p1);
                return unit;
            case 9: {
                String studentIdEncrypted = (String) p1;
                // Kind 9 requires a non-null string and hands it to
                // ClearDataViewModel.handleStudentId.
                Checks.checkParameter(studentIdEncrypted, "studentIdEncrypted");
                ((ClearDataViewModel) target).handleStudentId(studentIdEncrypted);
                return unit;
            }
            case 10: {
                Location location = (Location) p1;
                Unit handled;
                // Kind 10, given a location: a helper that is not paused records LAST_KNOWN and
                // the current time. The listener receives the location even while the helper is
                // paused.
                if (location != null) {
                    LocationHelper helper = (LocationHelper) target;
                    LocationMode mode = LocationMode.LAST_KNOWN;
                    if (!helper.paused) {
                        helper.mode = mode;
                        helper.timestamp = System.currentTimeMillis();
                    }
                    helper.listener.onLocation(location);
                    handled = unit;
                } else {
                    handled = null;
                }
                // handled is null only when the location was null, and that case is reported as an
                // error instead of reaching the listener.
                if (handled == null) {
                    ((LocationHelper) target).reportError("error_last_known_location_request", "null");
                }
                return unit;
            }
            case 11:
                // Kind 11 renders one element of a collection. An element that is the receiver
                // collection itself prints as a placeholder instead of recursing into itself.
                return p1 == target ? "(this Collection)" : String.valueOf(p1);
            case 13: {
                Match match = (Match) p1;
                Checks.checkParameter(match, "it");
                // Kind 13 returns the part of the receiver text that the given Match covers.
                return StringExtensions.substring((CharSequence) target, match);
            }
            case 14:
                onFailure((Throwable) p1);
                return unit;
            case 15:
                onFailure((Throwable) p1);
                return unit;
            default:
                onFailure((Throwable) p1);
                return unit;
        }
    }

    /**
     * Reached from invoke for kinds 0, 1, 14, 15 and any kind without its own invoke case.
     */
    public final void onFailure(Throwable ex) {
        switch (this.kind) {
            case 0: {
                // Kind 0 turns a non-null error into a FinalFailure in the store's state flow. In
                // either case the file's path is then removed from the shared activeFiles set,
                // holding activeFilesLock so that concurrent callers don't change the set at the
                // same time.
                if (ex != null) {
                    ((FileStore) this.receiver).stateFlow.setValue(new FinalFailure(ex));
                }
                Object lock = FileStore.activeFilesLock;
                FileStore store = (FileStore) this.receiver;
                synchronized (lock) {
                    FileStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                return;
            }
            case 1: {
                Object target = this.receiver;
                // Kind 1 allows completion without an error only once the session result is
                // already done; otherwise it throws IllegalArgumentException.
                if (ex == null) {
                    if (!((WorkerSession) target).result.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else {
                    // A cancellation cancels the result, allowing interruption. Any other error
                    // fails the result with its cause when one exists, or with the error itself.
                    // Example: a RuntimeException wrapping an IOException fails the result with
                    // the IOException.
                    boolean cancelled = ex instanceof CancellationException;
                    WorkerSession session = (WorkerSession) target;
                    if (cancelled) {
                        session.result.cancel(true);
                    } else {
                        SettableResult result = session.result;
                        Throwable cause = ex.getCause();
                        result.setException(cause != null ? cause : ex);
                    }
                }
                return;
            }
            // Kind 14 completes the receiver with Unit whether or not ex is null.
            case 14:
                ((CompletableResult) this.receiver).complete(Unit.INSTANCE);
                return;
            // Kind 15 releases the receiver whether or not ex is null.
            case 15:
                ((Releasable) this.receiver).release();
                return;
            // The default, which covers kind 12, cancels the receiver whether or not ex is null.
            default:
                ((Cancelable) this.receiver).cancel();
                return;
        }
    }

    /**
     * Reached from invoke for kinds 3, 5 and 8.
     */
    public final void handleList(List list) {
        int i = this.kind;
        Object target = this.receiver;
        switch (i) {
            case 3:
                Checks.checkNotNull(list);
                // Kind 3 looks only at the first entry. An empty list or a null first entry does
                // nothing.
                if (!((Collection) list).isEmpty()) {
                    Entry entry = (Entry) SetUtils.firstOrNull(list);
                    if (entry != null) {
                        Ref ref = (Ref) entry.value;
                        int refKind = ref.kind;
                        Record payload = ref.record;
                        String text;
                        // Ref kind 0 reads RawBarcode.rawValue and any other ref kind reads
                        // DisplayBarcode.displayValue. A null text is not passed to onScanned.
                        switch (refKind) {
                            case 0:
                                text = ((RawBarcode) payload).rawValue;
                                break;
                            default:
                                text = ((DisplayBarcode) payload).displayValue;
                                break;
                        }
                        if (text != null) {
                            ((Navigator) target).listener.onScanned(text);
                        }
                    }
                }
                return;
            case 5: {
                Checks.checkParameter(list, "studentsToRemovePickup");
                StudentStatusViewModel viewModel = (StudentStatusViewModel) target;
                // Kind 5 runs the save as a SaveListSuspend coroutine launched in the view model's
                // scope.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, new SaveListSuspend(viewModel, list, null), 3);
                return;
            }
            default:
                // Kind 8, and any other kind that reaches here, replaces the SyncState value with
                // the list.
                Checks.checkParameter(list, "studentsToRemovePickup");
                ((SyncState) target).value = list;
                return;
        }
    }
}
