package com.alsavia.rankershome.Model;

public class Pq_Exam_Response {
}
