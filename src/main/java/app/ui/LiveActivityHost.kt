package app.ui

/**
 * The booth's brochure files screen (Exhibitor Central), under the name the upload observer, the
 * deferred actions and the title runnable use: one screen, ProductFilesFragment.
 */
typealias LiveActivityHost = ProductFilesFragment
