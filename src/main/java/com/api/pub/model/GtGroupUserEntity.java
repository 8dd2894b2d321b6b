/*
 * Plain bean for a row of gt_group_user holding a rule id and a user id. Both are boxed and stay
 * null until set.
 */
package com.api.pub.model;

/**
 * 开团用户，表 gt_group_user
 */
public class GtGroupUserEntity {
    private Integer ruleId;

    private Integer userId;

    public Integer getRuleId() {
        return ruleId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
