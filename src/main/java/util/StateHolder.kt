package util

// What CheckUtils.onResult receives: the R8-merged library holder (app.session.StateHolder) stays
// out of the build, so any result object.
typealias StateHolder = Any
