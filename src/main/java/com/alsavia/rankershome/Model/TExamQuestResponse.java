/*
 * Same shape as PracticeExamResponse, one list of Pq_Questions_Result with no extra members.
 */
package com.alsavia.rankershome.Model;

public class TExamQuestResponse extends PracticeExamResponse {
}
