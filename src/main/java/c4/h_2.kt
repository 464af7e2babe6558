package c4

import dagger.hilt.android.internal.managers.ServiceComponentManager

/** dagger.hilt.android.internal.managers.ServiceComponentManager under R8's name. */
typealias h_2 = ServiceComponentManager

/** ServiceComponentManager.generatedComponent() under R8's name. */
fun ServiceComponentManager.b(): Any = generatedComponent()
