package model

/** A group of similar images: MainClass under the name the similar-photo scan uses. */
typealias SimilarGroup = app.item.MainClass
