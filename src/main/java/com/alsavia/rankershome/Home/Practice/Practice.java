package com.alsavia.rankershome.Home.Practice;

/**
 * The same screen as Practice_2, under the name that other screens open.
 */
public class Practice extends Practice_2 {
}
