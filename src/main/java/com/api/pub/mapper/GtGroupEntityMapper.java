/*
 * Declares MyBatis mapper operations for GtGroupEntity rows: counting, deleting, selecting and
 * updating either by a GtGroupEntityExample criteria object or by an Integer key, plus two insert
 * forms. MyBatis binds each method to a mapped statement by its name.
 */
package com.api.pub.mapper;

import com.api.pub.model.GtGroupEntity;
import com.api.pub.model.GtGroupEntityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 该类为遗留的mapper
 */
@Deprecated 
public interface GtGroupEntityMapper {
    int countByExample(GtGroupEntityExample example);

    int deleteByExample(GtGroupEntityExample example);

    int deleteByPrimaryKey(Integer groupId);

    int insert(GtGroupEntity record);

    int insertSelective(GtGroupEntity record);

    List<GtGroupEntity> selectByExample(GtGroupEntityExample example);

    GtGroupEntity selectByPrimaryKey(Integer groupId);

    int updateByExampleSelective(@Param("record") GtGroupEntity record, @Param("example") GtGroupEntityExample example);

    int updateByExample(@Param("record") GtGroupEntity record, @Param("example") GtGroupEntityExample example);

    int updateByPrimaryKeySelective(GtGroupEntity record);

    int updateByPrimaryKey(GtGroupEntity record);
}
