package app.settings

/** The image source of a picture kept on the device (a file path); FullScreenImageDialog is told it by this class's name. */
class LocalImageSource
