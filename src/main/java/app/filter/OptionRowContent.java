/*
 * Draws a check icon for an option row when the limit type held in shared state matches that row.
 * The MutableState holds a Pair whose first element is compared with SelectionLimitType; kind 0
 * matches COUNT, and kind 1 and every other kind match SIZE. Each branch runs the same steps in
 * order. First it honours Compose skipping and reads the pair. Then it builds the modifier chain,
 * remembers a callback in its own replaceable group, and emits the icon.
 */
package app.filter;

import kotlin.Pair;
import kotlin.Unit;
import decorations.BackgroundModifiers;
import decorations.BorderModifiers;
import app.data.DeleteRecycleBinFileQuery;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import material.IconComposables;
import app.media2.SelectionLimitType;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import palette.AppPalette;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.EmptyComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import shapes.CardColorsFactory;
import app.ui.UiHelpers;
import app.util.ComposeViewHelpers;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class OptionRowContent implements Function2 {
    /**
     * Its value must be a Pair, or the cast when it is read throws ClassCastException. Only the
     * Pair's first element is compared here.
     */
    public final MutableState state;
    /**
     * Picks the branch. 0 matches COUNT, and any other value matches SIZE; the SIZE branches
     * differ only in group key and in the integer passed to DeleteRecycleBinFileQuery.
     */
    public final int kind;

    public OptionRowContent(MutableState mutableGeneral, int i) {
        this.kind = i;
        this.state = mutableGeneral;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer1 = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    ComposerImpl composer;
                    // Flags whose bits under mask 0xB equal 2 mark the group as skippable; for
                    // example, 6 & 11 = 2. If the composer is also skipping, the whole row body is
                    // skipped and nothing is read or drawn.
                    if ((i & 0xB) == 2 && (composer = (ComposerImpl) composer1).getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading the MutableState during composition records the read, so a later
                        // change to the Pair makes this content recompose.
                        Pair savedState = (Pair) state.getValue();
                        // The enum constant is compared by reference. When the first element is
                        // any other value, this row emits nothing and just returns Unit.
                        if (savedState.getFirst() == SelectionLimitType.COUNT) {
                            // The accent colour is used twice: once for the border and once as the
                            // first argument of the remembered callback.
                            long borderColor = AppPalette.accentColor;
                            ImageVector checkIcon = UiHelpers.selectedIcon();
                            long iconTint = ComposeViewHelpers.colorResource(R.color.theme_color, composer1);
                            Modifier defaultModifier = ModifierCompanion.INSTANCE;
                            Shape shape = CardColorsFactory.defaultColors;
                            // Each modifier call wraps the previous result, so order matters. The
                            // chain starts from the empty companion modifier, then applies c_2.i
                            // with 25, then a border of width 2 in the accent colour with the
                            // shared shape, then BackgroundModifiers.background with that same
                            // shape.
                            Modifier scale = androidx.compose.foundation.layout.c_2.i(defaultModifier, 25);
                            Modifier bordered = BorderModifiers.border(scale, 2, borderColor, shape);
                            Modifier clipped = BackgroundModifiers.background(bordered, shape);
                            ComposerImpl composerImpl = (ComposerImpl) composer1;
                            // Each branch uses its own group key (1963622236 here, 1963787932 and
                            // 1397348068 in the others), so the three remembered slots stay
                            // separate.
                            composerImpl.startReplaceableGroup(1963622236);
                            Object remembered = composerImpl.rememberedValue();
                            // The callback is created only when the slot still holds
                            // EmptyComposer.EMPTY, which happens on first composition. After that,
                            // the stored instance is reused on every recomposition.
                            if (remembered == EmptyComposer.EMPTY) {
                                // This branch passes 2 as the second argument; the SIZE branches
                                // pass 3 and 4.
                                remembered = new DeleteRecycleBinFileQuery(borderColor, 2);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function1 drawCallback = (Function1) remembered;
                            // This call closes the group opened above. It must come before the
                            // modifier and icon are emitted so the group structure stays balanced.
                            composerImpl.endReplaceableGroup();
                            // The remembered callback is attached to the end of the modifier chain
                            // through a_2.a before the icon receives the chain.
                            Modifier clickable = androidx.compose.ui.draw.a_2.a(clipped, drawCallback);
                            // Emits the icon with a null second argument, the built modifier and
                            // the theme_color tint. 48 and 0 are passed as the trailing integer
                            // arguments.
                            IconComposables.icon(checkIcon, null, clickable, iconTint, composerImpl, 48, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Same steps as kind 0, but the icon appears only when the first element is SIZE. It
            // uses its own group key and passes 3 to the callback.
            case 1:
                {
                    Composer composer1 = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    ComposerImpl composer;
                    if ((i & 0xB) == 2 && (composer = (ComposerImpl) composer1).getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Pair savedState = (Pair) state.getValue();
                        if (savedState.getFirst() == SelectionLimitType.SIZE) {
                            long borderColor = AppPalette.accentColor;
                            ImageVector checkIcon = UiHelpers.selectedIcon();
                            long iconTint = ComposeViewHelpers.colorResource(R.color.theme_color, composer1);
                            Modifier defaultModifier = ModifierCompanion.INSTANCE;
                            Shape shape = CardColorsFactory.defaultColors;
                            Modifier scale = androidx.compose.foundation.layout.c_2.i(defaultModifier, 25);
                            Modifier bordered = BorderModifiers.border(scale, 2, borderColor, shape);
                            Modifier clipped = BackgroundModifiers.background(bordered, shape);
                            ComposerImpl composerImpl = (ComposerImpl) composer1;
                            // Differs from the kind 0 key, so this branch's remembered value has
                            // its own slot.
                            composerImpl.startReplaceableGroup(1963787932);
                            Object remembered = composerImpl.rememberedValue();
                            if (remembered == EmptyComposer.EMPTY) {
                                remembered = new DeleteRecycleBinFileQuery(borderColor, 3);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function1 drawCallback = (Function1) remembered;
                            composerImpl.endReplaceableGroup();
                            Modifier clickable = androidx.compose.ui.draw.a_2.a(clipped, drawCallback);
                            IconComposables.icon(checkIcon, null, clickable, iconTint, composerImpl, 48, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Any other kind also matches SIZE. It differs from kind 1 only in its group key and
            // in passing 4 to the callback.
            default:
                {
                    Composer composer1 = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    ComposerImpl composer;
                    if ((i & 0xB) == 2 && (composer = (ComposerImpl) composer1).getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Pair savedState = (Pair) state.getValue();
                        if (savedState.getFirst() == SelectionLimitType.SIZE) {
                            long borderColor = AppPalette.accentColor;
                            ImageVector checkIcon = UiHelpers.selectedIcon();
                            long iconTint = ComposeViewHelpers.colorResource(R.color.theme_color, composer1);
                            Modifier defaultModifier = ModifierCompanion.INSTANCE;
                            Shape shape = CardColorsFactory.defaultColors;
                            Modifier scale = androidx.compose.foundation.layout.c_2.i(defaultModifier, 25);
                            Modifier bordered = BorderModifiers.border(scale, 2, borderColor, shape);
                            Modifier clipped = BackgroundModifiers.background(bordered, shape);
                            ComposerImpl composerImpl = (ComposerImpl) composer1;
                            composerImpl.startReplaceableGroup(1397348068);
                            Object remembered = composerImpl.rememberedValue();
                            if (remembered == EmptyComposer.EMPTY) {
                                remembered = new DeleteRecycleBinFileQuery(borderColor, 4);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function1 drawCallback = (Function1) remembered;
                            composerImpl.endReplaceableGroup();
                            Modifier clickable = androidx.compose.ui.draw.a_2.a(clipped, drawCallback);
                            IconComposables.icon(checkIcon, null, clickable, iconTint, composerImpl, 48, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
