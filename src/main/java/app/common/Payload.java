package app.common;

/**
 * The value a ResultWrapper carries. Nothing calls a member on it.
 */
public interface Payload {
}
