/*
 * Builds the storage permission dialog's content as a composable function object. By caseIndex,
 * invoke runs either the plain body or the body inside a themed rounded Surface, passing along the
 * caller's composer and flags. The body centers a title and message, then adds fixed spacing or,
 * when shouldShowRationale is true, shows a native ad block between dividers. It ends with a
 * two-button row sized for phone or tablet by isTabletLayout(). The outlined button fires an
 * ActivityAction on the activity, and the filled one wraps onDismiss in a remembered
 * CallbackAction.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActivityAction
import app.ads.NativeAdContent
import app.util.AppTheme
import app.theme.LocalAppTheme
import app.utils.AppComposeUtils.Companion.isTabletLayout
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class PermissionDialogContent(
    val isStorageGranted: Boolean,
    val shouldShowRationale: Boolean,
    val localTheme: AppTheme,
    val context: Context,
    val activity: Activity,
    val isRedirectSetting: Boolean,
    val `$onDismiss`: (Boolean) -> Unit,
    val caseIndex: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // caseIndex 0 yields the bare body, and every other value wraps the same body in a
        // Surface, so the two cases differ only in background and shape.
        val content: @Composable () -> Unit = when (caseIndex) {
            0 -> { { DialogBody() } }
            else -> { { DialogSurface() } }
        }
        // A compiled composable lambda takes the composer and its change flags as arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer?, Int, Unit>).invoke(composer, i)
    }

    /**
     * RoundedCornerShape(28) reads the Int as a percentage of the shorter side, and the background
     * color is read from LocalAppTheme at this point in the composition.
     */
    @Composable
    private fun DialogSurface() {
        Surface(
            shape = RoundedCornerShape(28),
            color = LocalAppTheme.current.backgroundColor
        ) {
            DialogBody()
        }
    }

    @Composable
    private fun DialogBody() {
        // Padding is 20.dp when isStorageGranted is true and 10.dp when it is false, so the same
        // content sits tighter in the second case.
        Box(
            modifier = Modifier.padding(if (isStorageGranted) 20.dp else 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no rationale, three 20.dp spacers add 60.dp of vertical room around the
                // title and message. With a rationale they are dropped and the divider-framed ad
                // block takes their place.
                if (!shouldShowRationale) {
                    Spacer(Modifier.fillMaxWidth().height(20.dp))
                }
                Text(
                    text = stringResource(R.string.permission_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppTheme.current.textColor,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                if (!shouldShowRationale) {
                    Spacer(Modifier.fillMaxWidth().height(20.dp))
                }
                // The message color comes from the localTheme passed in, while the title and
                // dividers read LocalAppTheme.current, so the two can differ if the caller passes
                // another theme.
                Text(
                    text = stringResource(R.string.permission_message),
                    modifier = Modifier.fillMaxWidth(),
                    color = localTheme.textColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                if (!shouldShowRationale) {
                    Spacer(Modifier.fillMaxWidth().height(20.dp))
                }
                if (shouldShowRationale) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 5.dp),
                        color = LocalAppTheme.current.textColor
                    )
                    // NativeAdContent receives the context, activity and isRedirectSetting flag.
                    // The dividers above and below it use the theme text color with 5.dp gaps.
                    NativeAdContent(context, activity, isRedirectSetting)
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 5.dp),
                        color = LocalAppTheme.current.textColor
                    )
                }
                // In the phone layout both buttons take weight 1f, so they split the row width
                // left after the 10.dp gap evenly.
                if (!isTabletLayout()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedButton(
                            onClick = ActivityAction(activity, 1),
                            modifier = Modifier.weight(1f),
                            border = BorderStroke(
                                2.dp,
                                Brush.horizontalGradient(
                                    listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end))
                                )
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalAppTheme.current.buttonColor
                            ),
                            content = PermissionDialogLabels.primaryLabel
                        )
                        Spacer(Modifier.width(10.dp))
                        Button(
                            onClick = remember(`$onDismiss`) { CallbackAction(`$onDismiss`, 10) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_color)),
                            content = PermissionDialogLabels.secondaryLabel
                        )
                    }
                } else {
                    // The tablet layout adds 20.dp top padding, 5.dp button elevation and the
                    // large label content.
                    Row(
                        modifier = Modifier.padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This branch is reached only after isTabletLayout() returned true, so
                        // while it keeps returning true these checks give 50.dp spacers and 55.dp
                        // buttons. The 20.dp and 40.dp values apply only if its result changes
                        // within one pass.
                        Spacer(Modifier.width(if (isTabletLayout()) 50.dp else 20.dp))
                        OutlinedButton(
                            onClick = ActivityAction(activity, 2),
                            modifier = Modifier.weight(0.5f).height(if (isTabletLayout()) 55.dp else 40.dp),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp),
                            border = BorderStroke(
                                2.dp,
                                Brush.horizontalGradient(
                                    listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end))
                                )
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalAppTheme.current.buttonColor
                            ),
                            content = PermissionDialogLabels.primaryLabelLarge
                        )
                        Spacer(Modifier.width(if (isTabletLayout()) 50.dp else 20.dp))
                        // With weight 0.5f on both buttons they still share the width left after
                        // the three fixed spacers equally.
                        Button(
                            modifier = Modifier.weight(0.5f).height(if (isTabletLayout()) 55.dp else 40.dp),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_color)),
                            onClick = remember(`$onDismiss`) { CallbackAction(`$onDismiss`, 11) },
                            content = PermissionDialogLabels.secondaryLabelLarge
                        )
                        Spacer(Modifier.width(if (isTabletLayout()) 50.dp else 20.dp))
                    }
                }
            }
        }
    }
}
