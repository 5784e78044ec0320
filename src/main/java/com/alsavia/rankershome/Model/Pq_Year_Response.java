/*
 * Adds nothing to Pq_Exam_Response, so it has exactly that class's fields and getters.
 */
package com.alsavia.rankershome.Model;

public class Pq_Year_Response extends Pq_Exam_Response {
}
