/*
 * Empty abstract base that declares no members or behavior.
 */
package app.analytics;

public abstract class PlaceholderBase {}
