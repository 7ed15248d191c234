package app.settings

/** The image source of a picture made on the device from a text (a QR code); FullScreenImageDialog is told it by this class's name. */
class LocalImageSource
