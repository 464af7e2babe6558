package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The terms dialog's "I agree" check box, bound to [agreedState]; white on the dialog's colour, larger on tablets. */
@Composable
fun AgreementOptions(context: Context, isTablet: Boolean, agreedState: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = agreedState.value,
            onCheckedChange = { agreedState.value = it },
            colors = CheckboxDefaults.colors(checkedColor = Color.White, uncheckedColor = Color.White, checkmarkColor = Color.Black),
        )
        Text(stringResource(R.string.i_agree), color = Color.White, fontSize = if (isTablet) 16.sp else 14.sp)
    }
}
