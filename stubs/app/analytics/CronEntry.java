// Stands in for a class of an unidentified library compiled into the app (not in the tree): the entry CronHolder and CronRecord hold.
package app.analytics;

public final class CronEntry {
}
