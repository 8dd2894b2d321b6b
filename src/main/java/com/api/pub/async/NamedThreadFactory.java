/*
 * Makes threads named after the given name plus a counter that starts at 1, so the name pool gives
 * pool-1, then pool-2. The atomic counter keeps the numbers unique across concurrent callers.
 */
package com.api.pub.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程名为 name-序号 的线程工厂
 */
public class NamedThreadFactory implements ThreadFactory {

	private final String name;
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	public NamedThreadFactory(String name) {
		this.name = name;
	}

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, name + "-" + threadNumber.getAndIncrement());
	}
}
