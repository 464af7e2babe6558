package androidx.lifecycle

/** androidx.lifecycle.MutableLiveData under R8's name. */
typealias G_2<T> = MutableLiveData<T>
