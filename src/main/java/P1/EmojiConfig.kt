package P1

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.core.provider.FontRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** A new DefaultEmojiCompatConfigHelper_API28; [kind] is the merged-class tag the code passes and selects nothing. */
fun c_2(kind: Int): DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 =
    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()

/** DefaultEmojiCompatConfigHelper.getSigningSignatures(packageManager, providerPackage). */
fun DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper.u(packageManager: PackageManager, providerPackage: String): Array<Signature> =
    getSigningSignatures(packageManager, providerPackage)

/**
 * FontRequestEmojiCompatConfig's font-request metadata loader, by the two things it loads from: the
 * context and the font request ([t_2] builds the config from it).
 */
class s_2(val context: Context, val request: FontRequest)

/** FontRequestEmojiCompatConfig(context, request): the config that loads the emoji font of [loader]'s request. */
fun t_2(loader: s_2): FontRequestEmojiCompatConfig = FontRequestEmojiCompatConfig(loader.context, loader.request)
