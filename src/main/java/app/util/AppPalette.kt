package app.util

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable

/** The shared banner ad (app.ads.BannerAd) under the name the no-data and list screens call it by. */
@Composable
fun AppPalette(context: Context, activity: Activity) = app.ads.BannerAd(context, activity)
