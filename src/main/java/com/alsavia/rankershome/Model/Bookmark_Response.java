package com.alsavia.rankershome.Model;

public class Bookmark_Response {
}
