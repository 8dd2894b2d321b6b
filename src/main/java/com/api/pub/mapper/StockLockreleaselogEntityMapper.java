/*
 * Declares MyBatis mapper operations for StockLockreleaselogEntity rows: counting, deleting,
 * selecting and updating either by a StockLockreleaselogEntityExample criteria object or by an
 * Integer id, plus two insert forms. MyBatis binds each method to a mapped statement by its name.
 */
package com.api.pub.mapper;

import com.api.pub.model.StockLockreleaselogEntity;
import com.api.pub.model.StockLockreleaselogEntityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 该类为遗留的mapper
 */
@Deprecated 
public interface StockLockreleaselogEntityMapper {
    int countByExample(StockLockreleaselogEntityExample example);

    int deleteByExample(StockLockreleaselogEntityExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(StockLockreleaselogEntity record);

    int insertSelective(StockLockreleaselogEntity record);

    List<StockLockreleaselogEntity> selectByExample(StockLockreleaselogEntityExample example);

    StockLockreleaselogEntity selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") StockLockreleaselogEntity record, @Param("example") StockLockreleaselogEntityExample example);

    int updateByExample(@Param("record") StockLockreleaselogEntity record, @Param("example") StockLockreleaselogEntityExample example);

    int updateByPrimaryKeySelective(StockLockreleaselogEntity record);

    int updateByPrimaryKey(StockLockreleaselogEntity record);
}
