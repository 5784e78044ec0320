/*
 * Declares no fields, so a body parsed into it offers no readable data.
 */
package com.alsavia.rankershome.Model;

public class Myinsti_Notif_Response {
}
