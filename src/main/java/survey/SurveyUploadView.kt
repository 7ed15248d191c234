/*
 * A one-field mutable box: every holder of the same instance sees any value the listener puts in
 * it.
 */
package survey

/**
 * A value the survey's upload row and the poll options share with their click listeners (the
 * upload row's layouts, an option's status text), read and replaced by the listener when the
 * click comes.
 */
class SurveyUploadView {
    @JvmField
    var value: Any? = null
}
