/*
 * Rebuilds one of three parcelable types from a Parcel, chosen by the kind fixed at construction.
 * Kind 0 wraps the parcel in ParcelImpl, kind 1 reads an ActivityResult, and any other value reads
 * an IntentSenderRequest. newArray uses the same kind switch, so its arrays match the type
 * createFromParcel returns.
 */
package app.parcel

class ParcelCreator(val kind:Int) : android.os.Parcelable.Creator<Any>
{
    override fun createFromParcel(parcel: android.os.Parcel): Any
    {
        when(kind)
        {
            0 ->
            {
                return androidx.versionedparcelable.ParcelImpl(parcel)
            }

            1 ->
            {
                val resultCode = parcel.readInt()
                // A leading int of 0 marks a null Intent; any other value means an Intent follows,
                // read with Intent.CREATOR.
                val data = if (parcel.readInt() == 0) null else android.content.Intent.CREATOR.createFromParcel(parcel)
                return androidx.activity.result.ActivityResult(resultCode, data)
            }

            else ->
            {
                // Reads must follow the write order: sender, fill-in intent, flags to set, flags
                // to remove. The !! throws NullPointerException if the parcel holds null here.
                val intentSender = parcel.readParcelable<android.content.IntentSender>(android.content.IntentSender::class.java.classLoader)!! // Ensure non-null
                val fillInIntent = parcel.readParcelable<android.content.Intent>(android.content.Intent::class.java.classLoader)
                val flagsToSet = parcel.readInt()
                val flagsToRemove = parcel.readInt()
                return androidx.activity.result.IntentSenderRequest(intentSender, fillInIntent, flagsToSet, flagsToRemove)
            }
        }
    }

    override fun newArray(size: Int): Array<Any?>
    {
        when(kind)
        {
            0 ->
            {
                return arrayOfNulls<androidx.versionedparcelable.ParcelImpl>(size) as Array<Any?>
            }

            1 ->
            {
                return arrayOfNulls<androidx.activity.result.ActivityResult>(size) as Array<Any?>
            }

            else ->
            {
                return arrayOfNulls<androidx.activity.result.IntentSenderRequest>(size) as Array<Any?>
            }
        }
    }

}
