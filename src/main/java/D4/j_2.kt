/*
 * A navigation options block that sets launchSingleTop on the builder it receives and returns
 * Unit; kind does not change what it does.
 */
package D4

import androidx.navigation.NavOptionsBuilder

/**
 * A lambda R8 merged from several (the int picks which); the code builds it only as kind 16, the
 * options of opening the legal screen from the settings: as a single top destination, so a second
 * tap does not stack another copy.
 */
class j_2(private val kind: Int) : (NavOptionsBuilder) -> Any? {
    override fun invoke(options: NavOptionsBuilder): Any? {
        options.launchSingleTop = true
        return Unit
    }
}
