/*
 * Shows the language picker (LanguageContent) with a dark edge-to-edge status bar, and tells it
 * whether it was opened from settings.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import q0.l
import q0.p_2
import ui.LanguageContent

@AndroidEntryPoint
class LanguageActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isFromSettings: Boolean = true

        intent?.let {
            try {
                // No extras or no such key give true. If reading the extras throws, the trace is
                // printed and true stays.
                isFromSettings = it.getExtras()?.getBoolean("isFromSettings", true) ?: true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        val bg = l.x(p_2.j)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(bg))
        setContent {
            LanguageContent(isFromSettings)
        }
    }
}
