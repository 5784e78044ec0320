package com.alsavia.rankershome.Model;

public class Current_Affairs_Response {
}
