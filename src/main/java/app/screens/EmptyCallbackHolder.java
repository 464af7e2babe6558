/*
 * Implements X1.h_2 with no members of its own, so it carries no state.
 */
package app.screens;

public final class EmptyCallbackHolder implements X1.h_2 {
}
