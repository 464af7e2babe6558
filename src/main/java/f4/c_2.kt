package f4

/** dagger.internal.Provider (Dagger's javax/jakarta-compatible provider) under R8's name. */
typealias c_2<T> = dagger.internal.Provider<T>
