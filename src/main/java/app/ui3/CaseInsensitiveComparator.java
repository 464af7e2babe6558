/*
 * Orders file details by their hash value, ignoring case; both arguments must be
 * AllFileDetailsData or the casts throw.
 */
package app.ui3;

import app.item.AllFileDetailsData;

import java.util.Comparator;

public final class CaseInsensitiveComparator implements Comparator {
	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		return String.CASE_INSENSITIVE_ORDER.compare(((AllFileDetailsData) obj).getHashValue(), ((AllFileDetailsData) obj2).getHashValue());
	}
}
