/*
 * Has no fields or methods, so nothing is kept in an instance of it.
 */
package com.alsavia.rankershome.Model;

public class PrSummerySubDetails_Response {
}
