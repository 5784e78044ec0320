/*
 * A status flag plus a list of DateModel, stored under the singular field name result.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class TopicDateResponse {

    private boolean status;
    private List<DateModel> result;

    public boolean isStatus() {
        return status;
    }

    public List<DateModel> getResult() {
        return result;
    }
}
