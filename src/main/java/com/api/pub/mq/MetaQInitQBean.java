/*
 * Holds a MetaqTemplate and a timeout that are set through setters, then hands both to the
 * MetaQUtils singleton when init is called. init must follow setMetaqTemplate, because MetaQUtils
 * rejects a null template, and it may run only once.
 */
package com.api.pub.mq;

import com.taobao.metamorphosis.client.extension.spring.MetaqTemplate;

public class MetaQInitQBean {
	private MetaqTemplate metaqTemplate;
	/**
	 * Timeout in seconds for each send; it stays 30 unless it is set before init.
	 */
	private int connectionTimeout = 30;

	public MetaqTemplate getMetaqTemplate() {
		return metaqTemplate;
	}

	public void setMetaqTemplate(MetaqTemplate metaqTemplate) {
		this.metaqTemplate = metaqTemplate;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}
	
	public void init(){
		MetaQUtils.getInstance().init(new MetaQUtils.MetaqUtilInitializer(){
			@Override
			public MetaqTemplate getMetaqTemplate() {
				return metaqTemplate;
			}
		},connectionTimeout);
	}

}
