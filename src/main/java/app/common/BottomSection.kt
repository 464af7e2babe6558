package app.common

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import app.details.AdBanner

/** The foot of a result body: the banner ad. */
@Composable
fun BottomSection(context: Context) = AdBanner(context as? Activity)
