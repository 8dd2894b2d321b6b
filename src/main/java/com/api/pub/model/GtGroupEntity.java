/*
 * Plain bean for a row of gt_group holding its group id and name. Both fields are boxed and start
 * null until set.
 */
package com.api.pub.model;

/**
 * 开团，表 gt_group
 */
public class GtGroupEntity {
    private Integer groupId;

    private String groupName;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
