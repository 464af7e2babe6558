/*
 * Builds the app's Typography once. It makes a single base TextStyle with font family i_2.c,
 * normal weight, and values converted by ComposeViewHelpers from 16, 0.5 and 24, then passes it
 * with 32255 to S.A2_2Kt.a2_2.
 */
package app.theme;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import V0.i_2;

import app.util.ComposeViewHelpers;

public abstract class AppTypography {

    public static final Typography typography;

    static {
        FontFamily fontFamily = i_2.c;
        TextStyle baseStyle = S0.E_2Kt.E_2(
                0L,
                ComposeViewHelpers.colorFromInt(16),
                FontWeight.Companion.getNormal(),
                fontFamily,
                ComposeViewHelpers.colorFromDouble(0.5),
                ComposeViewHelpers.colorFromInt(24),
                null,
                16645977
        );
        typography = S.A2_2Kt.a2_2(baseStyle, 32255);
    }
}
