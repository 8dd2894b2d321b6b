/*
 * Plain bean for a row of gt_presell_activity_record with the activity's id and name. Both are
 * boxed, so a field left unset reads as null rather than zero or empty.
 */
package com.api.pub.model;

/**
 * 预售活动记录，表 gt_presell_activity_record
 */
public class GtPresellActivityRecord {
    private Integer activityId;

    private String activityName;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
