/*
 * Implements Releasable with no members of its own, so it can be used wherever a plain Releasable
 * is needed.
 */
package app.base;

import app.common.Releasable;

public class EmptyBase implements Releasable {

}
