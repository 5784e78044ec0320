package com.alsavia.rankershome.Model;

public class Pq_Districts_Response {
}
