/*
 * Holds a data list, a per-batch limit, extra parameters and concurrency flags, and splits the
 * list into 1-based batches. The batch count comes from the list when one is set, or is set
 * directly when only a count is known. BatchProcess reads the count and asks get for each batch.
 */
package com.api.pub.batch;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对于大数据列表批量处理类
 */
public class BatchInfo {

	public static final int DEFAULT_BATCH_LIMIT = 500; // 默认批次限定数量
	private int batchLimit = DEFAULT_BATCH_LIMIT;

	private List<?> dataList; // 数据列表
	private Map<String, Object> paramMap = new HashMap<String, Object>(); // 额外的需要批处理需要的参数
	
	/* 设置钩子,用于控制本批次任务 */
    private int batchCount; // 总共需要处理的批次
    private boolean isAsync; // 是否需要并发处理
    private boolean isNeedWait; // 是否需要等待并发任务完成

    public Map<String, Object> getParamMap() {
    	return paramMap;
    }
    
    public int getBatchCount() {
    	return batchCount;
    }

    public void setBatchCount(int batchCount) {
    	this.batchCount = batchCount;
    }
    
    public int getBatchLimit() {
    	return batchLimit;
    }

    public void setBatchLimit(int batchLimit) {
 	   if (batchLimit <= 0) {
 		   throw new IllegalArgumentException("每批次限定数量不能<=0");
 	   }
    	this.batchLimit = batchLimit;
    }
    
    public List<?> getDataList() {
    	return dataList;
    }
    
    /**
     * The count is the ceiling of size over limit, using the limit current at this call, so set
     * the limit first: 1200 items at 500 give 3 batches. A null or empty list leaves the count
     * unchanged.
     */
    public void setDataList(List<?> dataList) {
    	this.dataList = dataList;
    	if (dataList != null && !dataList.isEmpty()) {
    		if (dataList.size() % this.batchLimit == 0) {
    			this.batchCount = dataList.size() / this.batchLimit;
    		} else {
    			this.batchCount = dataList.size() / this.batchLimit + 1;
    		}
    	}
    }
    
    /**
     * The index runs from 1 to the batch count, and the last batch takes whatever remains. With
     * 1200 items and a limit of 500, batch 3 is items 1000 to 1199. The returned subList is a view
     * backed by the data list.
     */
    protected <T> List<T> get(int index) {
    	if (index > this.batchCount) {
    		throw new IllegalArgumentException("当前处理批次不能大于总批次");
    	}
    	
    	if (dataList != null && !dataList.isEmpty()) {
    		int fromIndex = (index - 1) * this.batchLimit;
    		int toIndex = fromIndex + this.batchLimit;

    		if (index == this.batchCount) {
    			toIndex = dataList.size();
    		}
    		
    		return (List<T>) dataList.subList(fromIndex, toIndex);
    	}
    	return Collections.emptyList();
    }
    
    /**
     * 是否需要并发处理
     */
    protected boolean isAsync() {
    	return isAsync;
    }
    
    /**
     * 设置是否需要并发处理 
     * @param isAsync true 需要并发处理
     */
    public void setAsync(boolean isAsync) {
    	this.isAsync = isAsync;
    }
    
    /**
     * 是否需要等待
     */
    public boolean isNeedWait() {
    	return isNeedWait;
    }
    
    /**
     * 设置是否需要等待 ps:当setAsync true,等待当前任务完成
     * @param isNeedWait true 需要等待
     */
    public void setNeedWait(boolean isNeedWait) {
    	this.isNeedWait = isNeedWait;
    }

	protected boolean isEmpty() {
		if (dataList != null && !dataList.isEmpty()) {
			return false;
		}
		return true;
	}    
}
