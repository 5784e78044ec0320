/*
 * Adds nothing to StudyMaterialResponse; it only gives that shape a separate type.
 */
package com.alsavia.rankershome.Model;

public class CapsuleResponse extends StudyMaterialResponse {
}
