/*
 * Declares MyBatis mapper operations for GtGroupUserEntity rows: counting, deleting, selecting and
 * updating either by a GtGroupUserEntityExample criteria object or by an Integer key, plus two
 * insert forms. MyBatis binds each method to a mapped statement by its name.
 */
package com.api.pub.mapper;

import com.api.pub.model.GtGroupUserEntity;
import com.api.pub.model.GtGroupUserEntityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 该类为遗留的mapper
 */
@Deprecated 
public interface GtGroupUserEntityMapper {
    int countByExample(GtGroupUserEntityExample example);

    int deleteByExample(GtGroupUserEntityExample example);

    /**
     * Takes the Integer key under the name ruleId, as selectByPrimaryKey does below.
     */
    int deleteByPrimaryKey(Integer ruleId);

    int insert(GtGroupUserEntity record);

    int insertSelective(GtGroupUserEntity record);

    List<GtGroupUserEntity> selectByExample(GtGroupUserEntityExample example);

    GtGroupUserEntity selectByPrimaryKey(Integer ruleId);

    int updateByExampleSelective(@Param("record") GtGroupUserEntity record, @Param("example") GtGroupUserEntityExample example);

    int updateByExample(@Param("record") GtGroupUserEntity record, @Param("example") GtGroupUserEntityExample example);

    int updateByPrimaryKeySelective(GtGroupUserEntity record);

    int updateByPrimaryKey(GtGroupUserEntity record);
}
