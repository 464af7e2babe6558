package U2

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl

/** androidx.work.impl.WorkLauncherImpl under R8's name. */
typealias l = WorkLauncherImpl

/** WorkLauncherImpl.stopWork(token, reason) under R8's name. */
fun WorkLauncherImpl.h(token: StartStopToken, reason: Int) = stopWork(token, reason)
