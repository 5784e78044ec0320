/*
 * An empty type with no fields or methods, so it stores no values.
 */
package com.alsavia.rankershome.Model;

public class Q_Issue_Response {
}
