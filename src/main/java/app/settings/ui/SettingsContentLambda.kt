/*
 * Draws one of 22 fixed settings-screen items, chosen by an integer given at construction:
 * headings, tinted icons, explanation rows and loading spinners. The class is itself a composable
 * lambda, so a caller builds one instance per slot and hands it over as content, and invoke
 * dispatches through a when to one private composable. Every item takes its text and icon colours
 * from the shared AppTheme. The backdrops are ThemeBackdropLambda draw blocks with a per-item
 * number, kept with remember keyed on that theme.
 */
package app.settings.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.screens.ThemeBackdropLambda
import app.AppTheme
import runtime.composeWith

/**
 * model supplies textColor and iconColor for every item and is the key for each remembered
 * backdrop. variant never changes, so one instance always draws the same item.
 */
internal class SettingsContentLambda(
	private val model: AppTheme,
	private val variant: Int,
): @Composable () -> Unit {
	// Each instance renders the single piece of content selected by its variant.
	@Composable
	override fun invoke() {
		// Variants 0 to 20 map one to one onto Text through Text20. Any other value falls through
		// to Text21, including negatives and 21 or more; for example, variant 25 draws the
		// cleaning heading.
		when (variant) {
			0 -> Text()
			1 -> Text1()
			2 -> Text2()
			3 -> Text3()
			4 -> Text4()
			5 -> Text5()
			6 -> Text6()
			7 -> Text7()
			8 -> Text8()
			9 -> Text9()
			10 -> Text10()
			11 -> Text11()
			12 -> Text12()
			13 -> Text13()
			14 -> Text14()
			15 -> Text15()
			16 -> Text16()
			17 -> Text17()
			18 -> Text18()
			19 -> Text19()
			20 -> Text20()
			else -> Text21()
		}
	}

	@Composable
	private fun Text() {
		// A 22 sp heading in the took font with 15 dp of end padding. There is no maxLines, so
		// long text wraps and is cut with an ellipsis only when its height is constrained.
		Text(
			text = stringResource(R.string.privacy),
			modifier = Modifier.padding(end = 15.dp),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text1() {
		// The tint replaces the drawable's own colours with model.iconColor, so the icon follows
		// the theme.
		Icon(
			painter = painterResource(R.drawable.two),
			contentDescription = stringResource(R.string.open),
			modifier = Modifier.padding(5.dp),
			tint = model.iconColor
		)
	}

	@Composable
	private fun Text2() {
		Icon(
			painter = painterResource(R.drawable.four),
			contentDescription = "Close",
			modifier = Modifier.padding(15.dp),
			tint = model.iconColor
		)
	}

	@Composable
	private fun Text3() {
		Icon(
			painter = painterResource(R.drawable.nine),
			contentDescription = stringResource(R.string.back),
			tint = model.iconColor
		)
	}

	@Composable
	private fun Text4() {
		// The Canvas fills the whole 100 dp square with backdrop 2, and the 50 dp spinner is
		// centred on top because later children draw above earlier ones. Because
		// propagateMinConstraints is false, the spinner keeps its 50 dp instead of being stretched
		// to 100 dp.
		Box(
			contentAlignment = Alignment.Center,
			content = {
				Canvas(Modifier.fillMaxSize(1F), remember(model) { ThemeBackdropLambda(model, 2) })
				CircularProgressIndicator(modifier = Modifier.size(50.dp), color = colorResource(R.color.firesh))
			},
			modifier = Modifier.size(size = 100.dp),
			propagateMinConstraints = false
		)
	}

	@Composable
	private fun Text5() {
		// The modifier order matters. drawBehind comes before alpha and padding, so the backdrop
		// spans the full width, including the 5 dp side padding, and is not faded; the 0.8 alpha
		// applies only to the text. includeFontPadding false drops Android's extra font padding,
		// so the row height follows the 14 sp line.
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			content = {
				Text(
					text = stringResource(R.string.going),
					modifier = Modifier.padding(5.dp),
					color = model.textColor,
					fontSize = 14.sp,
					fontFamily = FontFamily(Font(R.font.read)),
					textAlign = TextAlign.Start,
					overflow = TextOverflow.Ellipsis,
					style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
				)
			},
			modifier = Modifier.fillMaxWidth(1F).drawBehind(remember(model) { ThemeBackdropLambda(model, 4) }).alpha(0.8F).padding(horizontal = 5.dp)
		)
	}

	@Composable
	private fun Text6() {
		// Styled like variant 0, but with only 2 dp of end padding.
		Text(
			text = stringResource(R.string.contact),
			modifier = Modifier.padding(end = 2.dp),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text7() {
		// Unlike the other 22 sp headings, colour and size arrive through style, and maxLines of 1
		// keeps the text on one line ending in an ellipsis instead of wrapping.
		Text(
			text = stringResource(R.string.appearance),
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = TextStyle(color = model.textColor, fontSize = 22.sp)
		)
	}

	@Composable
	private fun Text8() {
		// An 18 sp bold label in the default font, with no padding, alignment or overflow
		// handling.
		Text(
			text = stringResource(R.string.surface),
			color = model.textColor,
			fontSize = 18.sp,
			fontWeight = FontWeight.Bold
		)
	}

	@Composable
	private fun Text9() {
		Text(
			text = stringResource(R.string.interface_compose),
			color = model.textColor,
			fontSize = 18.sp,
			fontWeight = FontWeight.Bold
		)
	}

	@Composable
	private fun Text10() {
		// Draws the same label as variant 9, so editing one of them leaves the other unchanged.
		Text(
			text = stringResource(R.string.interface_compose),
			color = model.textColor,
			fontSize = 18.sp,
			fontWeight = FontWeight.Bold
		)
	}

	@Composable
	private fun Text11() {
		Text(
			text = stringResource(R.string.account),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text12() {
		// Joins two string resources with a single space; for example, "A" and "B" become "A B".
		Text(
			text = "${stringResource(R.string.nothings)} ${stringResource(R.string.names)}",
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text13() {
		// The same row layout as variant 5, showing the explanation text over backdrop 7.
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			content = {
				Text(
					text = stringResource(R.string.explanation),
					modifier = Modifier.padding(5.dp),
					color = model.textColor,
					fontSize = 14.sp,
					fontFamily = FontFamily(Font(R.font.read)),
					textAlign = TextAlign.Start,
					overflow = TextOverflow.Ellipsis,
					style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
				)
			},
			modifier = Modifier.fillMaxWidth(1F).drawBehind(remember(model) { ThemeBackdropLambda(model, 7) }).alpha(0.8F).padding(horizontal = 5.dp)
		)
	}

	@Composable
	private fun Text14() {
		Text(
			text = stringResource(R.string.dont_exit),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text15() {
		// Identical to variant 13 except that the backdrop number is 8.
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			content = {
				Text(
					text = stringResource(R.string.explanation),
					modifier = Modifier.padding(5.dp),
					color = model.textColor,
					fontSize = 14.sp,
					fontFamily = FontFamily(Font(R.font.read)),
					textAlign = TextAlign.Start,
					overflow = TextOverflow.Ellipsis,
					style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
				)
			},
			modifier = Modifier.fillMaxWidth(1F).drawBehind(remember(model) { ThemeBackdropLambda(model, 8) }).alpha(0.8F).padding(horizontal = 5.dp)
		)
	}

	@Composable
	private fun Text16() {
		// The same spinner box as variant 4, but over backdrop 12.
		Box(
			contentAlignment = Alignment.Center,
			content = {
				Canvas(Modifier.fillMaxSize(1F), remember(model) { ThemeBackdropLambda(model, 12) })
				CircularProgressIndicator(modifier = Modifier.size(50.dp), color = colorResource(R.color.firesh))
			},
			modifier = Modifier.size(size = 100.dp),
			propagateMinConstraints = false
		)
	}

	@Composable
	private fun Text17() {
		Text(
			text = stringResource(R.string.device),
			modifier = Modifier.padding(end = 15.dp),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}

	@Composable
	private fun Text18() {
		// fillMaxWidth together with Center alignment centres the text across the whole available
		// width rather than within the text's own width.
		Text(
			text = stringResource(R.string.plus),
			modifier = Modifier.fillMaxWidth(1F),
			color = model.textColor,
			fontSize = 15.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center
		)
	}

	@Composable
	private fun Text19() {
		// Variants 19 and 20 draw the same icon, description and padding.
		Icon(
			painter = painterResource(R.drawable.one),
			contentDescription = stringResource(R.string.explore),
			modifier = Modifier.padding(2.dp),
			tint = model.iconColor
		)
	}

	@Composable
	private fun Text20() {
		Icon(
			painter = painterResource(R.drawable.one),
			contentDescription = stringResource(R.string.explore),
			modifier = Modifier.padding(2.dp),
			tint = model.iconColor
		)
	}

	@Composable
	private fun Text21() {
		// The fallback for every variant outside 0 to 20.
		Text(
			text = stringResource(R.string.cleaning),
			color = model.textColor,
			fontSize = 22.sp,
			fontFamily = FontFamily(Font(R.font.took)),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis
		)
	}
	/**
	 * Function2's erased invoke(Any?, Any?), which the Compose compiler leaves out for a class with a
	 * composable supertype: Compose calls the content through it.
	 */
	@JvmName("invoke")
	fun invokeErased(composer: Any?, changed: Any?): Any? {
		// Both casts throw ClassCastException if the caller passes anything other than a Composer
		// and an Int, before anything is drawn. composeWith receives invoke as the body to run.
		composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke() }
		// Function2's erased invoke returns Any?, so Unit is returned explicitly as the result.
		return Unit
	}
}
