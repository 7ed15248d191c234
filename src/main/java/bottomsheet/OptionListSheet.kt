package bottomsheet

/** The drop-down sheet under the name whose TAG the click listener shows it with. */
typealias OptionListSheet = SurveyDropDownSheet
