/*
 * Declares MyBatis mapper operations for GtPresellActivityRecord rows: counting, deleting,
 * selecting and updating either by a GtPresellActivityRecordExample criteria object or by an
 * Integer activityId key, plus two insert forms. Unlike the neighbouring mappers it is not marked
 * deprecated.
 */
package com.api.pub.mapper;

import com.api.pub.model.GtPresellActivityRecord;
import com.api.pub.model.GtPresellActivityRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GtPresellActivityRecordMapper {
    int countByExample(GtPresellActivityRecordExample example);

    int deleteByExample(GtPresellActivityRecordExample example);

    int deleteByPrimaryKey(Integer activityId);

    int insert(GtPresellActivityRecord record);

    int insertSelective(GtPresellActivityRecord record);

    List<GtPresellActivityRecord> selectByExample(GtPresellActivityRecordExample example);

    GtPresellActivityRecord selectByPrimaryKey(Integer activityId);

    int updateByExampleSelective(@Param("record") GtPresellActivityRecord record, @Param("example") GtPresellActivityRecordExample example);

    int updateByExample(@Param("record") GtPresellActivityRecord record, @Param("example") GtPresellActivityRecordExample example);

    int updateByPrimaryKeySelective(GtPresellActivityRecord record);

    int updateByPrimaryKey(GtPresellActivityRecord record);
}
