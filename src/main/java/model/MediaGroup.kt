package model

/** A group of duplicate files: MainClass under the name the video scan uses. */
typealias MediaGroup = app.item.MainClass
