/*
 * Draws the splash art centred on the theme background, and on API 31 and up starts the move to
 * the next screen once composed. The theme follows the saved dark setting, and the screen id
 * travels from the caller to SplashActivity.openNextScreen.
 */
package ui

import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.screens.AppSettings
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity

/**
 * The splash screen: the app's splash art on the theme background. From API 31 on the system
 * splash stays up until SplashActivity.openNextScreen runs (it releases the splash and opens the
 * next screen), and onStart no longer starts it, so this screen starts it once it is shown.
 */
@Composable
fun SplashContent(screenID: String) {
    // This is a safe cast: outside SplashActivity the value is null, and the next screen is never
    // opened from here.
    val activity = LocalActivity.current as? SplashActivity
    val darkTheme = AppSettings.isDarkTheme(LocalContext.current)
    AppThemed(darkTheme) {
        Box(
            Modifier.fillMaxSize().background(LocalAppTheme.current.backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_app_splash_1),
                contentDescription = null,
                modifier = Modifier.size(160.dp),
            )
        }
    }
    // The effect is keyed on screenID, so recomposition does not reopen the next screen; a new id
    // starts the effect again.
    LaunchedEffect(screenID) {
        // Below API 31 this effect does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.openNextScreen(screenID)
        }
    }
}
