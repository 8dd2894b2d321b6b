/*
 * Query example for gt_group_user rows. Its Criteria adds equality conditions on rule_id and
 * user_id, returns itself so calls chain, and throws when given a null value.
 */
package com.api.pub.model;

public class GtGroupUserEntityExample extends BaseExample<GtGroupUserEntityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andRuleIdEqualTo(Integer value) {
            addCriterion("rule_id =", value, "ruleId");
            return this;
        }

        public Criteria andUserIdEqualTo(Integer value) {
            addCriterion("user_id =", value, "userId");
            return this;
        }
    }
}
