/*
 * Holds one function that maps an untyped input to a new value of type T.
 */
package app.datastore

class ProduceNewDataFunction<T>(val produceNewData: (Any?) -> T)
