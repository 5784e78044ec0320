package com.alsavia.rankershome.Model;

public class Pq_Year_Response {
}
