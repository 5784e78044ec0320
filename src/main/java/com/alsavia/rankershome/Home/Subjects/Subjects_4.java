package com.alsavia.rankershome.Home.Subjects;

import com.alsavia.rankershome.Home.Capsule.Capsule_4;

/**
 * The same screen as Capsule_4, under the name that other screens open.
 */
public class Subjects_4 extends Capsule_4 {
}
