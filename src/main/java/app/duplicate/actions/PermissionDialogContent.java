/*
 * Draws one list row as a composable lambda, for a media category chosen by kind: audios,
 * documents, similar photos, photos (two variants), videos or others. Each row gets a localized
 * label, the shared title and message states, and a HomeNavigationAction. That action is built
 * from the same navigation controller, view model, context and activity, plus a category-specific
 * code. When the change flags passed in obj2 show nothing changed and the composer allows
 * skipping, the row is not drawn again and the previous output is kept.
 */
package app.duplicate.actions;

import L2.H_2;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;

import app.ui3.DetailsComposables;

import app.media2.MainViewModel;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class PermissionDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the row: 0 is audios, 1 documents, 2 similar photos, 3 and 4 photos, 5 videos, and
     * any other value others.
     */
    public final int kind;
    public final MutableState title;
    public final MutableState message;
    public final androidx.navigation.NavHostController navController;
    public final MainViewModel viewModel;
    public final Context context;
    public final Activity activity;

    public PermissionDialogContent(MutableState title, MutableState message, androidx.navigation.NavHostController navController, MainViewModel viewModel, Context context, Activity activity, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.navController = navController;
        this.viewModel = viewModel;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // obj2 carries the change flags for this call. Masking with 11 and finding 2,
                // while getSkipping is true, leads to skipToGroupEnd instead of calling listItem.
                // Every branch repeats this same test.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.audios, composer);
                    // Each category passes its own code to HomeNavigationAction: 1, 3, 5, 9, 11,
                    // 13 or 15. Only HomeNavigationAction decides what each code does.
                    HomeNavigationAction action = new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 1);
                    // The label, title, message, 0L, false and the trailing 432 and 24 are the
                    // arguments used by every row except case 4.
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, action, composer, 432, 24);
                }
                return h4.o_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.documents, composer);
                    HomeNavigationAction action = new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 3);
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, action, composer, 432, 24);
                }
                return h4.o_2.a;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.similar_photos, composer);
                    HomeNavigationAction action = new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 5);
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, action, composer, 432, 24);
                }
                return h4.o_2.a;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.photos, composer);
                    HomeNavigationAction action = new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 9);
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, action, composer, 432, 24);
                }
                return h4.o_2.a;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.photos, composer);
                    // Shows the same photos label as case 3, but passes true instead of false,
                    // trailing values 25008 and 8, and action code 11 instead of 9. The two photos
                    // rows therefore differ in arguments, not in text.
                    DetailsComposables.listItem(text, this.title, this.message, 0L, true, new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 11), composer, 25008, 8);
                }
                return h4.o_2.a;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.videos, composer);
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 13), composer, 432, 24);
                }
                return h4.o_2.a;
            }
            // Reached for kind 6 and for any value outside 0 to 5, including negatives.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = H_2.U(R.string.others, composer);
                    HomeNavigationAction action = new HomeNavigationAction(this.navController, this.viewModel, this.context, this.activity, 15);
                    DetailsComposables.listItem(text, this.title, this.message, 0L, false, action, composer, 432, 24);
                }
                return h4.o_2.a;
            }
        }
    }
}
