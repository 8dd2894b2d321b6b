/*
 * Query example for gt_group rows. Its Criteria adds equality conditions on group_id and
 * group_name to the current AND group. Each condition method returns the same Criteria so calls
 * chain, and a null value throws.
 */
package com.api.pub.model;

public class GtGroupEntityExample extends BaseExample<GtGroupEntityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andGroupIdEqualTo(Integer value) {
            addCriterion("group_id =", value, "groupId");
            return this;
        }

        public Criteria andGroupNameEqualTo(String value) {
            addCriterion("group_name =", value, "groupName");
            return this;
        }
    }
}
