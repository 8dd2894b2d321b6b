/*
 * Collects batch settings and builds a BatchInfo from them, starting from either a fixed batch
 * count or a data list.
 */
package com.api.pub.batch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 链式构造batchInfo
 *
 */
public class BatchInfoBuilder {

    private int batchLimit;
    private List<?> dataList;
    private Map<String, Object> paramMap = new HashMap<String, Object>();

    private int batchCount;
    private boolean isAsync;
    private boolean isNeedWait;

    private BatchInfoBuilder() {
    }
    
    /**
     * 提供两种方式构造batch
     */
    public static BatchInfoBuilder newBatch(int batchCount) {
    	BatchInfoBuilder batchBuilder = new BatchInfoBuilder();
    	batchBuilder.count(batchCount);
        return batchBuilder;
    }
    
    public static BatchInfoBuilder newBatch(List<?> dataList) {
    	BatchInfoBuilder batchBuilder = new BatchInfoBuilder();
    	batchBuilder.withData(dataList);
        return batchBuilder;
    }

    /**
     * Settings are copied into a new BatchInfo on each call, so one builder can build several.
     */
    public BatchInfo build() {
        BatchInfo batchInfo = new BatchInfo();

        batchInfo.setAsync(isAsync);
        batchInfo.setNeedWait(isNeedWait);
        batchInfo.getParamMap().putAll(paramMap);

        // The limit is applied before the data list because setDataList computes the count from
        // it. A limit of 0 or below keeps the default of 500 instead of reaching setBatchLimit's
        // check.
        if (batchLimit > 0) {
            batchInfo.setBatchLimit(batchLimit);
        }
        // A non-empty list decides the count. The explicit count is used only when there is no
        // data, and then each batch receives no items.
        if (dataList != null && !dataList.isEmpty()) {
            batchInfo.setDataList(dataList);
        } else if (batchCount > 0) {
        	batchInfo.setBatchCount(batchCount);
        }
        return batchInfo;
    }
    
    /**
     * 指定任务中需要处理的参数
     */
    public BatchInfoBuilder param(String key, String value) {
        paramMap.put(key, value);
        return this;
    }
    
    /**
     * 设置任务是并发任务
     * @param isNeedWait true 需要等待并发操作完成
     */
    public BatchInfoBuilder asyncWait(boolean isNeedWait) {
        // Within this builder, calling asyncWait is the only way to turn on concurrent processing.
        this.isAsync = true;
        this.isNeedWait = isNeedWait;
        return this;
    }
    
    /**
     * 设置每批次的数量
     * 默认为{@link BatchInfo#DEFAULT_BATCH_LIMIT}
     */
    public BatchInfoBuilder limit(int batchLimit) {
    	this.batchLimit = batchLimit;
    	return this;
    }

    private BatchInfoBuilder count(int batchCount) {
        this.batchCount = batchCount;
        return this;
    }

    private <T> BatchInfoBuilder withData(List<T> dataList) {
        this.dataList = dataList;
        return this;
    }
}
