// Stands in for the play-services-base internal type that ApiCallback.deliver hands results to (not public); no members are called.
package app.remote;

public final class ScheduleViewModel {
}
