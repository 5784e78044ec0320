/*
 * Pairs a status flag with the list of DALMERIX questions and their answers.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class DALMERIXResponse {

    private boolean status;
    private List<DALMERIXResult> dalmerixResults;

    /**
     * Named getStatus, unlike the isStatus getters of the other status models.
     */
    public boolean getStatus() {
        return status;
    }

    public List<DALMERIXResult> getDalmerixResults() {
        return dalmerixResults;
    }
}
