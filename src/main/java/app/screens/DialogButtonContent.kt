/*
 * Draws the text of a dialog button as a composable lambda, and the constructor used fixes the
 * variant and how the shared fields are read. Variant 0 shows the not_now label. While textState
 * holds false, it also shows a 5-wide spacer and a parenthesised count from an IntCounterState.
 * Variant 1 shows textState's String in the outlined label color of the AppTheme it was given.
 * Both variants check tablet layout first and isCompact second when choosing the value after the
 * color.
 */
package app.screens

import material.BasicTextLayout
import runtime.Composer
import runtime.ComposerImpl
import runtime.StateHolder
import theme.AppTheme
import theme.AppTheme2
import runtime.IntCounterState
import resources.CardWrapper
import app.media.QueryBuilder
import app.util.ComposeViewHelpers
import app.utils.AppComposeUtils
import com.bumptech.glide.NavComposeUtils
import modifier.ModifierCompanion
import layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import functions.ComposableFunction3
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class DialogButtonContent : ComposableFunction3<Any?, Any?, Any?, Any?> {
    val isCompact: kotlin.Boolean
    /**
     * Holds an IntCounterState for variant 0 and an AppTheme for variant 1; each branch casts it
     * back to the type its constructor stored.
     */
    val source:Any?
    val variant: Int
    /**
     * Read as a Boolean in variant 0 and as a String in variant 1, so its value has to match the
     * constructor that was chosen or the cast fails.
     */
    val textState: StateHolder
    constructor(textState:StateHolder, source: AppTheme, isCompact: kotlin.Boolean) {
        // This constructor always produces variant 1, the label read from textState.
        this.variant =1
        this.textState=textState
        this.source=source
        this.isCompact=isCompact
    }
    constructor(isCompact: kotlin.Boolean,textState:StateHolder,source:IntCounterState) {
        // This constructor always produces variant 0, the not_now label with its optional counter.
        this.variant =0
        this.isCompact=isCompact
        this.textState=textState
        this.source=source
    }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(variant) {
            0 -> {
                val composer =p2 as ComposerImpl
                var changed = p3 as Int
                // Record whether the receiver scope changed before deciding to skip
                if ((changed and 14) == 0) changed = changed or (if (composer.changed(p1)) 4 else 2)
                // Once the low bits are filled in, masking by 91 gives 18 only when nothing
                // relevant changed. For p3 = 16 with p1 unchanged, changed becomes 18, 18 and 91
                // is 18, and a skipping composer skips. For p3 = 0 it becomes 2, which never
                // matches, so the text is drawn.
                if ((changed and 91) != 18 || !p2.skipping)
                    {
                        BasicTextLayout.Text(
                            CardWrapper.stringResource(
                                R.string.not_now,
                                p2
                            ), VerticalAlignElement(), (composer.consume(AppTheme2.localTheme) as AppTheme).buttonContentColor,
                            if (AppComposeUtils.isTabletLayout(p2)) ComposeViewHelpers.colorFromInt(
                                20
                            ) else if (isCompact) ComposeViewHelpers.colorFromInt(16) else ComposeViewHelpers.colorFromInt(
                                17
                            ), null,
                            ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)), 0L, null, null, 0L,
                            0, false, 0, 0, null, p2, 0, 0, 130992
                        )
                        // The spacer and counter appear only while textState holds false; when it
                        // holds true, only the not_now label is drawn.
                        if (!(textState.value as kotlin.Boolean)) {
                            ComposeViewHelpers.showColumnLayout(
                                p2,
                                SizeKt.width(
                                    ModifierCompanion.INSTANCE,
                                    5f
                                )
                            )
                            // The count uses values one step below the label's (19, 15, 16 against
                            // 20, 16, 17) for the same tablet, compact and default cases.
                            BasicTextLayout.Text(
                                QueryBuilder.wrap(
                                    (source as IntCounterState).currentValue(),
                                    "(",
                                    ")"
                                ),
                                VerticalAlignElement(),
                                (composer.consume(AppTheme2.localTheme) as AppTheme).buttonContentColor,
                                if (AppComposeUtils.isTabletLayout(p2)) ComposeViewHelpers.colorFromInt(
                                    19
                                ) else if (isCompact) ComposeViewHelpers.colorFromInt(15) else ComposeViewHelpers.colorFromInt(
                                    16
                                ),
                                null,
                                ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)),
                                0L, null, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 130992
                            )
                        }

                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
            val composer = p2 as Composer
            if (((p3 as Int) and 81) != 16 || !(composer as ComposerImpl).skipping)
            {
                // Tablet layout gives colorFromInt(17), otherwise isCompact picks 15 over 16; both
                // the text and the outlinedLabelColor come from the fields the first constructor
                // set.
                BasicTextLayout.Text(textState.value as String, null, (source as AppTheme).outlinedLabelColor,
                    if(AppComposeUtils.isTabletLayout(composer)) ComposeViewHelpers.colorFromInt(17) else if(isCompact)ComposeViewHelpers.colorFromInt(15) else  ComposeViewHelpers.colorFromInt(16),null,ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)),0L,null,null, 0L,2,false,1, 0,null,p2, 0, 3120,120754)

            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            return Unit
            }
        }
    }
}
