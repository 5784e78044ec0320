/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.alsavia.rankershome.Model;

public class PrSummeryDetails_Response {
}
