package app.contest.ui

/** The end of a contest entry's file upload, under the name the upload observer uses. */
typealias StreamUploadHandler = app.ui.LiveUploadHandler

/** A contest entry's upload progress, under the name the upload observer uses. */
typealias StreamUploadCallback = app.base.FileProgressListener
