package text

/**
 * The match step of kotlin.text's delimited-ranges sequence (split / lineSequence): given the text and the
 * index to search from, the next delimiter as (start index, length), or null when there is none.
 */
typealias ContextLambda = (CharSequence, Int) -> Pair<Int, Int>?
