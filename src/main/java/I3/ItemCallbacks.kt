package I3

/** The result list an item belongs to (app.item.ItemCallbacks), under the name the preview dialog imports. */
typealias ItemCallbacks = app.item.ItemCallbacks
