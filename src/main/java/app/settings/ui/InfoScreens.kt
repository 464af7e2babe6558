/*
 * Two information screens reached from the settings: a scrolling list of question-and-answer cards
 * built from a fixed table of string resource pairs, and a legal page with two link rows. Both
 * take their colours from LocalAppTheme and their top bar from PermissionSectionContent, told
 * apart by its last argument (1 for the tips, 3 for the legal page). LegalLinks takes the context
 * and theme as arguments rather than reading them itself. Each of its rows is a LinkRow whose
 * click hands the context to ClickAction2 with the link's index.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.screens.PermissionSectionContent
import app.screens.TipsSectionContent
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/** The usage-tips questions, each with its answer, in the order the tips screen shows them. */
private val usageTips = listOf(
    R.string.faq_find_question to R.string.faq_find_answer,
    R.string.faq_keep_question to R.string.faq_keep_answer,
    R.string.faq_similar_question to R.string.faq_similar_answer,
    R.string.faq_blurry_question to R.string.faq_blurry_answer,
    R.string.faq_thumbnails_question to R.string.faq_thumbnails_answer,
    R.string.faq_folders_question to R.string.faq_folders_answer,
    R.string.faq_exclude_question to R.string.faq_exclude_answer,
    R.string.faq_no_duplicates_question to R.string.faq_no_duplicates_extra,
    R.string.faq_trash_question to R.string.faq_trash_answer,
    R.string.faq_restore_question to R.string.faq_restore_answer,
    R.string.faq_offline_question to R.string.faq_offline_answer,
)

/**
 * The usage tips route (`usageTips`): the questions users ask about scanning and cleaning, each
 * card with its answer; the top bar's back button returns to the settings.
 */
@Composable
fun UsageTipsScreen(navController: NavHostController) {
    // theme and scheme are the same current value; scheme is its AppTheme view, and that cast
    // throws if the provided theme is not one.
    val theme = LocalAppTheme.current
    val scheme = LocalAppTheme.current as AppTheme
    // The Scaffold's padding is applied to the list below, so the first card starts under the top
    // bar.
    Scaffold(
        topBar = { PermissionSectionContent(scheme, navController, 1).invoke(currentComposer, 0) },
        containerColor = theme.backgroundColor,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each pair destructures to a question and an answer resource id; an empty table would
            // leave only the top bar showing.
            items(usageTips) { (question, answer) ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = theme.usageTipsCardColor),
                ) {
                    Column(Modifier.padding(vertical = 14.dp, horizontal = 6.dp)) {
                        // The question on one line, then the answer in its padded row (a weighted cell of a Row).
                        TipsSectionContent(scheme, stringResource(question), a.a_2.x(15), 1).invoke(currentComposer, 0)
                        Spacer(Modifier.height(6.dp))
                        // Resolved here in composition, because stringResource needs the composer;
                        // the lambda below only captures the text.
                        val answerText = stringResource(answer)
                        val answerContent = e0.d_2.d(question, { composer: Composer, _: Int ->
                            composeWith(composer, 0) { Text(answerText, color = theme.secondaryTextColor, fontSize = 14.sp) }
                        }, currentComposer)
                        Row { TipsSectionContent(null, answerContent, scheme.textColor, 0).invoke(currentComposer, 0) }
                    }
                }
            }
        }
    }
}

/**
 * The legal route (`legalScreen`): the privacy policy and the terms of use, each opened in the
 * browser; the top bar's back button leaves the screen.
 */
@Composable
fun LegalScreen(navController: NavHostController) {
    val theme = LocalAppTheme.current
    val context = LocalContext.current
    Scaffold(
        topBar = { PermissionSectionContent(theme as AppTheme, navController, 3).invoke(currentComposer, 0) },
        containerColor = theme.backgroundColor,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // LegalLinks draws its rows straight into this Column, so they stack top to bottom.
            LegalLinks(context, theme)
        }
    }
}

/** The privacy policy and terms of use rows (ClickAction2 0 and 1 open them). */
@Composable
fun LegalLinks(context: Context, theme: AppThemeColors) {
    // Index 0 opens the privacy policy; a new ClickAction2 is made on each click and run at once.
    LinkRow(stringResource(R.string.privacy_policy), theme) { ClickAction2(context, 0).invoke() }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = theme.dividerColor)
    // Index 1 opens the terms of use.
    LinkRow(stringResource(R.string.terms_of_use), theme) { ClickAction2(context, 1).invoke() }
}

/**
 * One full-width tappable row: the label at the start, an arrow at the end.
 */
@Composable
private fun LinkRow(label: String, theme: AppThemeColors, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the 16 dp padding is part of the touch area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 makes the label take all the space the arrow leaves, which pushes the arrow to
        // the row's end.
        Text(label, modifier = Modifier.weight(1f), color = theme.textColor, fontSize = 16.sp)
        // A null content description marks the arrow as decorative, so only the label is read out.
        Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null, tint = theme.settingCardArrowColor)
    }
}
