/*
 * Java helpers that hand back a navigation-compose destination's content function through its
 * Kotlin internal getter. Internal members carry the module name in their JVM names, which is how
 * Java can call them.
 */
package app.settings.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The content of a navigation-compose destination. It is internal to navigation-compose, whose
 * NavHost and DialogHost (inlined into ScreenContent) call it; Java reaches its getter.
 */
public final class NavDestinationContents {
    /**
     * Private, so the holder of these static helpers is never instantiated.
     */
    private NavDestinationContents() {
    }

    /** A dialog destination's content(entry). */
    public static Function3<NavBackStackEntry, Composer, Integer, Unit> dialogContent(DialogNavigator.Destination destination) {
        // Returns the stored function; calling it draws the dialog for the entry.
        return destination.getContent$navigation_compose_release();
    }

    /** A composable destination's content(scope, entry). */
    public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> composableContent(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}
