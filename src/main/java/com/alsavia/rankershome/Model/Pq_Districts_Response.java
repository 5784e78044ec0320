/*
 * Reuses the results list of Pq_Exam_Result from Pq_Exam_Response for districts.
 */
package com.alsavia.rankershome.Model;

public class Pq_Districts_Response extends Pq_Exam_Response {
}
