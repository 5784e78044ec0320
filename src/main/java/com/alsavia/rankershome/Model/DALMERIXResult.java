package com.alsavia.rankershome.Model;

/**
 * A DALMERIX question with its answer; the same fields as QnAResult.
 */
public class DALMERIXResult extends QnAResult {
}
