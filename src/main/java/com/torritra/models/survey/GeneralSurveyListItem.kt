package com.torritra.models.survey

/**
 * One survey of the general survey list.
 */
class GeneralSurveyListItem
