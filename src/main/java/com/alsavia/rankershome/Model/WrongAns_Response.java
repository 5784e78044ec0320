/*
 * Declares nothing, so an instance of it carries no data.
 */
package com.alsavia.rankershome.Model;

public class WrongAns_Response {
}
