/*
 * Declares an empty class whose only supertype is Object, with no fields or methods.
 */
package com.alsavia.rankershome.Model;

public class UnAnswered_Response {
}
