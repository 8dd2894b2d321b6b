package com.api.pub.batch;

import java.util.List;
import java.util.Map;

/**
 * 数据批量处理器
 * <pre>
 * new BatchProcess(BatchInfoBuilder.newBatch(Integer.MAX_VALUE).limit(5000).build(), new IProcessor() {
 *			@Override
 *			public <T> Object process(List<T> list, Map<String, Object> paramMap) {
 *				// 逻辑代码 list为本批次数据列表
 *			}
 * }).process();
 * </pre>
 */
public interface IProcessor {
	
	/**
	 * Called once per batch with that batch's sublist and the shared parameter map. BatchProcess
	 * discards the return value.
	 */
	public <T> Object process(List<T> list, Map<String, Object> paramMap);
}
