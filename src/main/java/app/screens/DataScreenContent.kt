/*
 * Draws one of two full-screen layouts, selected by the kind each constructor fixes. Kind 0 shows
 * a lazy grid whose cells come from ThemeGridBuilder, followed by an AppPalette section when
 * isRemoveAdsAll returns false. Kind 1 shows a centered image, a title and optional body text and
 * button over a theme-drawn background, with an AppPalette section at the bottom. The image id and
 * title come from plain Ref holders. The body and button text come from MutableState values, so
 * setting those to "" hides their sections on the next recomposition.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController as NavController
import app.settings.NavigationClickAction as NavigationClick
import app.display.isTablet
import app.ui3.AppPreferences
import app.util.AppPalette
import app.util.AppTheme
import app.util.LocalAppTheme
import kotlin.jvm.internal.Ref
import runtime.uncheckedCast
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Every field is nullable because each constructor fills only its own subset. invoke applies !! to
 * the fields that the chosen branch needs.
 */
class DataScreenContent {
    /**
     * The first constructor sets 1 and the second sets 0. invoke draws the grid for 0 and the
     * message layout for any other value.
     */
    private val kind: Int
    private val theme: AppTheme?
    private val info: Any?
    private val screenId: String?
    private val holder: Ref.ObjectRef<String>?
    private val textState: MutableState<String>?
    private val secondaryState: MutableState<String>?
    private val extras: NavController?
    private val context: Context?
    private val enabled: Boolean
    /**
     * Columns of the kind 0 grid; null in kind 1.
     */
    private val mappingData: GridCells?
    private val prefs: AppPreferences?
    private val items: List<Any?>?
    private val activity: Activity?
    private val languageNames: Array<String>?

    constructor(
        theme: AppTheme,
        info: Ref.IntRef,
        screenId: String,
        holder: Ref.ObjectRef<String>,
        textState: MutableState<String>,
        secondaryState: MutableState<String>,
        context: Context,
        extras: NavController,
        enabled: Boolean
    ) {
        // Fields that only the grid layout reads are nulled below.
        this.kind = 1
        this.theme = theme
        // invoke passes this IntRef's element to painterResource as the drawable id of the central
        // image.
        this.info = info
        this.screenId = screenId
        // Read once per composition for the title. It is a plain Ref, not state, so changing only
        // this does not recompose the screen.
        this.holder = holder
        // Reading these MutableStates in invoke subscribes the composition, so new values redraw
        // the body text and the button.
        this.textState = textState
        this.secondaryState = secondaryState
        this.context = context
        // Given with the context and the value 2 to NavigationClick, which becomes the button's
        // onClick.
        this.extras = extras
        this.enabled = enabled
        this.mappingData = null
        this.prefs = null
        this.items = null
        this.activity = null
        this.languageNames = null
    }

    constructor(
        info: WindowSizeClass?,
        mappingData: GridCells,
        prefs: AppPreferences,
        context: Context,
        items: List<Any?>,
        theme: AppTheme,
        enabled: Boolean,
        activity: Activity?,
        languageNames: Array<String>
    ) {
        this.kind = 0
        // A WindowSizeClass or null. Null falls through to zero side padding for the grid.
        this.info = info
        this.mappingData = mappingData
        this.prefs = prefs
        this.context = context
        this.items = items
        this.theme = theme
        this.enabled = enabled
        this.activity = activity
        this.languageNames = languageNames
        this.screenId = null
        this.holder = null
        this.textState = null
        this.secondaryState = null
        this.extras = null
    }

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (kind) {
            0 -> {
                // For example, an Expanded-width window whose height class is Medium gets 40dp of
                // side padding. The same width with a Compact height gets none.
                val windowSizeClass = info as WindowSizeClass?

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Wider side padding only on expanded-width windows that are not compact in height
                    val horizontalPadding = if (windowSizeClass != null &&
                        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded &&
                        windowSizeClass.heightSizeClass != WindowHeightSizeClass.Compact
                    ) 40.dp else 0.dp
                    // weight(1f) lets the grid take all height left after the section below, which
                    // keeps that section at the bottom. The grid's content lambda is built by
                    // ThemeGridBuilder from the items and the other passed values.
                    LazyVerticalGrid(
                        columns = mappingData!!,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = horizontalPadding),
                        contentPadding = PaddingValues(10.dp),
                        horizontalArrangement = Arrangement.Center,
                        content = ThemeGridBuilder(
                            items!!,
                            windowSizeClass,
                            theme!!,
                            enabled,
                            activity,
                            context!!,
                            languageNames!!
                        )
                    )
                    // The lower section is composed only when isRemoveAdsAll(context) returns
                    // false.
                    if (!prefs!!.isRemoveAdsAll(context)) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box {
                                // The activity may be null from the constructor, in which case the
                                // Box stays empty.
                                if (activity != null) {
                                    AppPalette(context, activity)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Asserts that the theme is non-null. After this, the private val smart-casts to
                // AppTheme for the rest of the branch.
                theme!!
                // Keyed on theme, so the drawer is rebuilt only when a different theme instance
                // arrives, not on every recomposition.
                val background = remember(theme) { ThemeBackgroundDrawer(theme, 14) }

                Column(
                    modifier = Modifier
                        .drawBehind(background)
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Its weight of 1 against the later Spacer's 0.2 splits the leftover height
                    // 1:0.2. For example, 600dp left gives this column 500dp and the Spacer 100dp,
                    // which sets the content slightly above true center.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 150dp box loses 15dp on the start, end and bottom to padding. The
                        // drawable is drawn in the remaining 120dp wide by 135dp tall area.
                        Image(
                            painter = painterResource((info as Ref.IntRef).element),
                            contentDescription = "delete",
                            modifier = Modifier
                                .size(150.dp)
                                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
                            colorFilter = if (screenId == "WpDataScreenID") {
                                ColorFilter.tint(colorResource(R.color.whatsapp_tint))
                            } else {
                                null
                            }
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = holder!!.element,
                            color = theme.primaryTextColor,
                            fontSize = 22.sp,
                            fontFamily = FontFamily(Font(R.font.font_semibold)),
                            textAlign = TextAlign.Center
                        )
                        // The button block is nested inside this check, so the button can appear
                        // only when the body text is shown too.
                        if (textState!!.value != "") {
                            Spacer(modifier = Modifier.height(5.dp))
                            Text(
                                text = textState.value,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 30.dp),
                                color = theme.secondaryTextColor,
                                fontSize = 17.sp,
                                fontFamily = FontFamily(Font(R.font.font_regular)),
                                textAlign = TextAlign.Center
                            )
                            if (secondaryState!!.value != "") {
                                Spacer(modifier = Modifier.height(10.dp))
                                // Tablets take their corner radius from corner_radius_large and
                                // other devices use 20dp. Elevation rises from 5dp at rest to 30dp
                                // while pressed.
                                Button(
                                    modifier = Modifier.height(45.dp),
                                    shape = RoundedCornerShape(
                                        if (isTablet()) dimensionResource(R.dimen.corner_radius_large) else 20.dp
                                    ),
                                    elevation = ButtonDefaults.buttonElevation(
                                        defaultElevation = 5.dp,
                                        pressedElevation = 30.dp
                                    ),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = LocalAppTheme.current.accentColor
                                    ),
                                    border = BorderStroke(
                                        1.dp,
                                        Brush.horizontalGradient(
                                            listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end))
                                        )
                                    ),
                                    onClick = NavigationClick(context!!, extras!!, 2)
                                ) {
                                    // Invoked directly inside the Button's content, with the
                                    // current composer, so it composes as part of this button.
                                    DialogButtonContent(uncheckedCast(secondaryState), theme as app.theme.AppTheme, enabled)
                                        .invoke(this, currentComposer, 0)
                                }
                            }
                        }
                    }
                    // This is the 0.2 share of the weight split described above. It separates the
                    // centered content from the bottom section.
                    Spacer(modifier = Modifier.weight(0.2f))
                    // A second drawer, built with 15 and separately remembered on theme, paints
                    // behind the bottom section only.
                    val bannerBackground = remember(theme) { ThemeBackgroundDrawer(theme, 15) }
                    Column(
                        modifier = Modifier
                            .drawBehind(bannerBackground)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box {
                            // Takes the Activity from LocalActivity, because the activity field is
                            // null in kind 1. When the composition has no Activity, the Box stays
                            // empty.
                            val currentActivity = LocalActivity.current
                            if (currentActivity != null) {
                                AppPalette(currentActivity, currentActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
