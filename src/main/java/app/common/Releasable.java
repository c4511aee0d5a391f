package app.common;

/**
 * Marks a class whose resources can be released. It declares no method.
 */
public interface Releasable {
}
