package strings

/**
 * The folder part of a file path: everything before the last "/" (the whole text when it has none).
 */
fun String.pathToFile(): String = substringBeforeLast("/")
