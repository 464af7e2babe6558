package app.theme;

import S.a2_2;

import S0.E_2;

import V0.f_2;
import V0.i_2;
import V0.t_2;

import app.util.ComposeViewHelpers;

/**
 * Built once when the class loads. Every typography style is derived from the single base style
 * created here.
 */
public abstract class AppTypography {

    public static final a2_2 typography;

    static {
        f_2 fontFamily = i_2.c;
        E_2 baseStyle = new E_2(
                0L,
                ComposeViewHelpers.colorFromInt(16),
                t_2.j,
                fontFamily,
                ComposeViewHelpers.colorFromDouble(0.5),
                ComposeViewHelpers.colorFromInt(24),
                null,
                16645977
        );
        typography = new a2_2(baseStyle, 32255);
    }
}
