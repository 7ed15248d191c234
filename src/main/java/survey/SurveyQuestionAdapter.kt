package survey

/** The survey questions' adapter under the name the click listener uses. */
typealias SurveyQuestionAdapter = surveys.SurveyQuestionAdapter
