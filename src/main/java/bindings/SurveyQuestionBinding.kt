package bindings

/** The survey-question screen's binding under the name the response observer uses. */
typealias SurveyQuestionBinding = ActivitySurveyQuestionBinding
