/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.android.knowme.data.entity.recommend.today;

public class AnswerQuestionEntity {

}
