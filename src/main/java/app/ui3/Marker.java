/*
 * Empty tag type; FlowCollectorAdapter kind 0 casts emitted values to it.
 */
package app.ui3;

public interface Marker {
}
