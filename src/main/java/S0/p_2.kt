package S0

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import material.Lowered

/** Compose's ParagraphStyle constructor with its inline-class arguments as raw values. */
fun p_2(
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
): ParagraphStyle = ParagraphStyle(
    Lowered.box(TextAlign::class.java, textAlign),
    Lowered.box(TextDirection::class.java, textDirection),
    textUnit(lineHeight),
    textIndent,
    platformStyle,
    lineHeightStyle,
    Lowered.box(LineBreak::class.java, lineBreak),
    Lowered.box(Hyphens::class.java, hyphens),
    textMotion,
)
