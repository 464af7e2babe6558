package app.scan

/** The injector that a scan service's generated base class asks its component for. */
interface NodeDelegate
