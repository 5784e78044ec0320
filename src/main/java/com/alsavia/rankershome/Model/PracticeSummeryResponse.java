package com.alsavia.rankershome.Model;

public class PracticeSummeryResponse {
}
