package app.utils

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppThemeColors
import app.ui3.AppPreferences
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The top bar of the publisher's other apps (AppComposeUtils.ThemePickerSheet): its title and a
 * close button that logs the close and runs [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeTopBar(
    currentTheme: AppThemeColors,
    appPreference: AppPreferences,
    context: Context,
    onDismissRequest: () -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.Native_ads_moreapps), color = currentTheme.textColor) },
        navigationIcon = {
            IconButton(onClick = {
                AppUtils.logAnalyticsEvent(context, "OurApps_Close_Btn_Clk", null)
                onDismissRequest()
            }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close), tint = currentTheme.iconColor)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = currentTheme.topBarColor),
    )
}
