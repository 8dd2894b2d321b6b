/*
 * Query example for gt_presell_activity_record rows. Its Criteria appends equality conditions on
 * activity_id and activity_name to the current AND group, returns itself for chaining, and rejects
 * null values.
 */
package com.api.pub.model;

public class GtPresellActivityRecordExample extends BaseExample<GtPresellActivityRecordExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andActivityIdEqualTo(Integer value) {
            addCriterion("activity_id =", value, "activityId");
            return this;
        }

        public Criteria andActivityNameEqualTo(String value) {
            addCriterion("activity_name =", value, "activityName");
            return this;
        }
    }
}
