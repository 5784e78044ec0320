/*
 * An empty class with no fields or methods, carrying no values.
 */
package com.alsavia.rankershome.Model;

public class Related_Response {
}
