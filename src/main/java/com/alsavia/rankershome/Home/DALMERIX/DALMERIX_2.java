package com.alsavia.rankershome.Home.DALMERIX;

/**
 * The same screen as DALMERIX, under the name that other screens open.
 */
public class DALMERIX_2 extends DALMERIX {
}
